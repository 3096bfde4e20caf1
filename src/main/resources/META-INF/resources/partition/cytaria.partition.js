/**
 * Partition widget: loads the hierarchical JSON at url (name, children, size) and draws it as an
 * icicle, the root on the left, with labels, in an SVG of width by height.
 */
PrimeFaces.widget.Partition = PrimeFaces.widget.BaseWidget.extend({

    init: function(cfg) {
        this._super(cfg);
        var width = this.cfg.width || 600,
            height = this.cfg.height || 400,
            x = d3.scale.linear().range([0, width]),
            y = d3.scale.linear().range([0, height]),
            color = d3.scale.category20c(),
            partition = d3.layout.partition().value(function(d) { return d.size; }),
            svg = d3.select(this.jq[0]).append("svg").attr("width", width).attr("height", height);

        d3.json(this.cfg.url, function(error, root) {
            if (error) {
                throw error;
            }
            var cell = svg.selectAll("g").data(partition.nodes(root)).enter().append("g")
                .attr("transform", function(d) { return "translate(" + x(d.y) + "," + y(d.x) + ")"; });
            cell.append("rect").attr("width", function(d) { return x(d.dy); })
                .attr("height", function(d) { return y(d.dx); })
                .style({fill: function(d) { return color((d.children ? d : d.parent).name); }, stroke: "#fff"});
            cell.append("text").attr("x", 4).attr("y", function(d) { return y(d.dx) / 2; }).attr("dy", ".35em")
                .style("font", "11px sans-serif")
                .text(function(d) { return y(d.dx) > 12 ? d.name : ""; });
        });
    }
});
