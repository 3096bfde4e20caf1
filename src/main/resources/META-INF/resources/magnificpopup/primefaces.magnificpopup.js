/**
 * Magnificpopup widget: opens the link's href in a popup.
 */
PrimeFaces.widget.Magnificpopup = PrimeFaces.widget.BaseWidget.extend({

    init: function(cfg) {
        this._super(cfg);
        this.jq.magnificPopup({
            disableOn: this.cfg.disableOn,
            delegate: this.cfg.delegate,
            type: this.cfg.type,
            mainClass: this.cfg.mainClass,
            removalDelay: this.cfg.removalDelay,
            preloader: this.cfg.preloader,
            fixedContentPos: this.cfg.fixedContentPos
        });
    }
});
