/**
 * Wordcloud widget: loads the JSON array at url ({text, size}), lays it out with d3.layout.cloud and
 * draws it. The color "colored" gives each word a colour of a category scale; any other value is
 * the colour of every word.
 */
PrimeFaces.widget.Wordcloud = PrimeFaces.widget.BaseWidget.extend({

    init: function(cfg) {
        this._super(cfg);
        var $this = this,
            width = this.cfg.width || 400,
            height = this.cfg.height || 400,
            fill = d3.scale.category20();

        d3.json(this.cfg.url, function(error, words) {
            if (error) {
                throw error;
            }
            d3.layout.cloud().size([width, height]).words(words)
                .padding($this.cfg.padding || 0)
                .rotate(function() { return $this.cfg.rotate || 0; })
                .font($this.cfg.font)
                .fontSize(function(d) { return d.size; })
                .on("end", function(placed) {
                    d3.select($this.jq[0]).append("svg").attr("class", "ui-wordcloud")
                        .attr("width", width).attr("height", height)
                        .append("g").attr("transform", "translate(" + width / 2 + "," + height / 2 + ")")
                        .selectAll("text").data(placed).enter().append("text")
                        .style("font-size", function(d) { return d.size + "px"; })
                        .style("font-family", $this.cfg.font)
                        .style("fill", function(d, i) { return $this.cfg.color === "colored" ? fill(i) : $this.cfg.color; })
                        .attr("text-anchor", "middle")
                        .attr("transform", function(d) { return "translate(" + [d.x, d.y] + ")rotate(" + d.rotate + ")"; })
                        .text(function(d) { return d.text; });
                })
                .start();
        });
    }
});
