/**
 * Dendrogram widget: loads the hierarchical JSON at url (name, children, size) and draws it as a
 * cluster dendrogram with labels, in an SVG of width by height.
 */
PrimeFaces.widget.Dendrogram = PrimeFaces.widget.BaseWidget.extend({

    init: function(cfg) {
        this._super(cfg);
        var width = this.cfg.width || 600,
            height = this.cfg.height || 400,
            cluster = d3.layout.cluster().size([height, width - 200]),
            diagonal = d3.svg.diagonal().projection(function(d) { return [d.y, d.x]; }),
            svg = d3.select(this.jq[0]).append("svg").attr("width", width).attr("height", height)
                .append("g").attr("transform", "translate(80,0)");

        d3.json(this.cfg.url, function(error, root) {
            if (error) {
                throw error;
            }
            var nodes = cluster.nodes(root);
            svg.selectAll("path").data(cluster.links(nodes)).enter().append("path")
                .attr("d", diagonal).style({fill: "none", stroke: "#ccc", "stroke-width": "1.5px"});
            var node = svg.selectAll("g").data(nodes).enter().append("g")
                .attr("transform", function(d) { return "translate(" + d.y + "," + d.x + ")"; });
            node.append("circle").attr("r", 4.5).style({fill: "#fff", stroke: "steelblue", "stroke-width": "1.5px"});
            node.append("text").attr("dx", function(d) { return d.children ? -8 : 8; }).attr("dy", 3)
                .style({"font": "11px sans-serif", "text-anchor": function(d) { return d.children ? "end" : "start"; }})
                .text(function(d) { return d.name; });
        });
    }
});
