/*
 * Registers the component class under COMPONENT_TYPE and adds its five scripts to the page; the
 * rest comes from CountupBase.
 */
package com.cytaria.component.countup;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;

@FacesComponent(Countup.COMPONENT_TYPE)
@ResourceDependencies({
	// jQuery and core.js stay ahead of the waypoints and counterup plugins and the wrapper script.
	@ResourceDependency(library = "primefaces", name = "jquery/jquery.js"),
	@ResourceDependency(library = "primefaces", name = "core.js"),
	@ResourceDependency(library = "countup", name = "jquery.waypoints.min.js"),
	@ResourceDependency(library = "countup", name = "jquery.counterup.min.js"),
	@ResourceDependency(library = "countup", name = "cytaria.countup.js")})
public class Countup extends CountupBase {
	
	public static final String COMPONENT_TYPE = "com.cytaria.component.Countup";
}
