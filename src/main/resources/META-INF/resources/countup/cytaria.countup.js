/**
 * Countup widget: counts the span's number up when it scrolls into view.
 */
PrimeFaces.widget.Countup = PrimeFaces.widget.BaseWidget.extend({

    init: function(cfg) {
        this._super(cfg);
        this.jq.counterUp({delay: this.cfg.delay, time: this.cfg.time});
    }
});
