/**
 * Slick widget: a carousel of the div's children.
 */
PrimeFaces.widget.Slick = PrimeFaces.widget.BaseWidget.extend({

    init: function(cfg) {
        this._super(cfg);
        this.jq.slick({
            arrows: this.cfg.arrows,
            dots: this.cfg.dots,
            autoplay: this.cfg.autoplay,
            autoplaySpeed: this.cfg.autoplaySpeed,
            adaptiveHeight: this.cfg.adaptiveHeight,
            infinite: this.cfg.infinite,
            speed: this.cfg.speed,
            fade: this.cfg.fade,
            cssEase: this.cfg.cssEase
        });
    }
});
