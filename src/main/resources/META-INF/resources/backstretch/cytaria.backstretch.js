/**
 * Backstretch widget: the images arrive as a JSON string. fullScreen stretches them over the page,
 * otherwise over the component's div.
 */
PrimeFaces.widget.Backstretch = PrimeFaces.widget.BaseWidget.extend({

    init: function(cfg) {
        this._super(cfg);
        var images = JSON.parse(this.cfg.images) || [],
            options = {
                fade: this.cfg.fade,
                duration: this.cfg.duration,
                centeredX: this.cfg.centeredX,
                centeredY: this.cfg.centeredY
            };
        if (this.cfg.fullScreen) {
            $.backstretch(images, options);
        } else {
            this.jq.backstretch(images, options);
        }
    }
});
