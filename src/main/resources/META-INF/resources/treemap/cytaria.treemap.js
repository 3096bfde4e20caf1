/**
 * Treemap widget: loads the hierarchical JSON at url (name, children, size) and draws its leaves as
 * a treemap, coloured by parent, with labels, in an SVG of width by height.
 */
PrimeFaces.widget.Treemap = PrimeFaces.widget.BaseWidget.extend({

    init: function(cfg) {
        this._super(cfg);
        var width = this.cfg.width || 600,
            height = this.cfg.height || 400,
            color = d3.scale.category20c(),
            treemap = d3.layout.treemap().size([width, height]).value(function(d) { return d.size; }),
            svg = d3.select(this.jq[0]).append("svg").attr("width", width).attr("height", height);

        d3.json(this.cfg.url, function(error, root) {
            if (error) {
                throw error;
            }
            var cell = svg.selectAll("g").data(treemap.nodes(root).filter(function(d) { return !d.children; }))
                .enter().append("g")
                .attr("transform", function(d) { return "translate(" + d.x + "," + d.y + ")"; });
            cell.append("rect").attr("width", function(d) { return d.dx; }).attr("height", function(d) { return d.dy; })
                .style({fill: function(d) { return color(d.parent.name); }, stroke: "#fff"});
            cell.append("text").attr("x", 4).attr("y", 14).style("font", "11px sans-serif")
                .text(function(d) { return d.name; });
        });
    }
});
