/*
 * Registers the component class under COMPONENT_TYPE and adds slick's two stylesheets and four
 * scripts to the page; the rest comes from SlickBase.
 */
package com.cytaria.component.slick;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;

@FacesComponent(Slick.COMPONENT_TYPE)
@ResourceDependencies({
    // The stylesheets come first, and jQuery and core.js come before slick.min.js and
    // cytaria.slick.js.
    @ResourceDependency(library = "slick", name = "slick.css"),
    @ResourceDependency(library = "slick", name = "slick-theme.css"),
    @ResourceDependency(library = "primefaces", name = "jquery/jquery.js"),
    @ResourceDependency(library = "primefaces", name = "core.js"),
    @ResourceDependency(library = "slick", name = "slick.min.js"),
    @ResourceDependency(library = "slick", name = "cytaria.slick.js")})
public class Slick extends SlickBase {

    public static final String COMPONENT_TYPE = "com.cytaria.component.Slick";
}
