/*
 * Registers the component class under COMPONENT_TYPE and has JSF add jQuery, PrimeFaces core and
 * two backstretch scripts to the page; everything else is inherited from BackstretchBase.
 */
package com.cytaria.component.backstretch;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;

@FacesComponent(Backstretch.COMPONENT_TYPE)
@ResourceDependencies({
	@ResourceDependency(library = "primefaces", name = "jquery/jquery.js"),
	@ResourceDependency(library = "primefaces", name = "core.js"),
	@ResourceDependency(library = "backstretch", name = "jquery.backstretch.min.js"),
	@ResourceDependency(library = "backstretch", name = "cytaria.backstretch.js")})
public class Backstretch extends BackstretchBase {
	
	// Must match the type that a tag or a createComponent call asks for.
	public static final String COMPONENT_TYPE = "com.cytaria.component.Backstretch";
}
