/**
 * Percentagechange widget: loads the JSON array at url ({date, value}) and draws the change of each
 * value against the first, in percent, as a line with its axes, in an SVG of width by height.
 */
PrimeFaces.widget.Percentagechange = PrimeFaces.widget.BaseWidget.extend({

    init: function(cfg) {
        this._super(cfg);
        var margin = {top: 20, right: 20, bottom: 30, left: 50},
            width = (this.cfg.width || 600) - margin.left - margin.right,
            height = (this.cfg.height || 400) - margin.top - margin.bottom,
            x = d3.time.scale().range([0, width]),
            y = d3.scale.linear().range([height, 0]),
            line = d3.svg.line().x(function(d) { return x(d.date); }).y(function(d) { return y(d.change); }),
            svg = d3.select(this.jq[0]).append("svg")
                .attr("width", width + margin.left + margin.right).attr("height", height + margin.top + margin.bottom)
                .append("g").attr("transform", "translate(" + margin.left + "," + margin.top + ")");

        d3.json(this.cfg.url, function(error, data) {
            if (error) {
                throw error;
            }
            var first = data[0].value;
            data.forEach(function(d) {
                d.date = new Date(d.date);
                d.change = (d.value - first) / first * 100;
            });
            x.domain(d3.extent(data, function(d) { return d.date; }));
            y.domain(d3.extent(data, function(d) { return d.change; }));
            svg.append("g").attr("transform", "translate(0," + height + ")")
                .call(d3.svg.axis().scale(x).orient("bottom").ticks(5));
            svg.append("g").call(d3.svg.axis().scale(y).orient("left").tickFormat(function(d) { return d + "%"; }));
            svg.selectAll(".domain, .tick line").style({fill: "none", stroke: "#000"});
            svg.append("path").datum(data).attr("d", line).style({fill: "none", stroke: "steelblue", "stroke-width": "2px"});
        });
    }
});
