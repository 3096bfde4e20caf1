/**
 * Fotorama widget: the div carries data-auto="false" and its options as data-* attributes, which
 * fotorama reads when it is started here.
 */
PrimeFaces.widget.Fotorama = PrimeFaces.widget.BaseWidget.extend({

    init: function(cfg) {
        this._super(cfg);
        this.jq.fotorama();
    }
});
