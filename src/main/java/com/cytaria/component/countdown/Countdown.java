/*
 * Declares a component type with a CSS class constant and has jQuery and a countdown script added
 * to the page body; attributes come from CountdownBase.
 */
package com.cytaria.component.countdown;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;

@FacesComponent(Countdown.COMPONENT_TYPE)
@ResourceDependencies({
	@ResourceDependency(library = "primefaces", name = "jquery/jquery.js", target = "body"),
	@ResourceDependency(library = "countdown", name = "countdown.min.js", target = "body")})
public class Countdown extends CountdownBase {
	
	// This identifier registers the class through @FacesComponent above.
	public static final String COMPONENT_TYPE = "com.cytaria.component.Countdown";
	
	public static final String COMPONENT_CLASS = "ui-countdown";
}
