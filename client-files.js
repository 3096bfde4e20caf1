// Copies the third-party client files from node_modules into the jar's META-INF/resources, under
// the library and name that the components' @ResourceDependency annotations use. A stylesheet's
// relative url(...) is rewritten to a JSF resource expression, so its images and fonts load
// through the resource handler too.
const fs = require('fs');
const path = require('path');

const target = process.argv[2];
const files = [
    ['countdown/countdown.js', 'countdown/countdown.min.js'],
    ['holderjs/holder.min.js', 'holder/holder.min.js'],
    ['magnific-popup/dist/jquery.magnific-popup.min.js', 'magnificpopup/magnificpopup.min.js'],
    ['magnific-popup/dist/magnific-popup.css', 'magnificpopup/magnificpopup.css'],
    ['d3/d3.min.js', 'd3/d3.v3.min.js'],
    ['d3-cloud/build/d3.layout.cloud.js', 'wordcloud/d3.layout.cloud.js'],
    ['jquery-backstretch/jquery.backstretch.min.js', 'backstretch/jquery.backstretch.min.js'],
    ['waypoints/lib/jquery.waypoints.min.js', 'countup/jquery.waypoints.min.js'],
    ['jquery.counterup/jquery.counterup.min.js', 'countup/jquery.counterup.min.js'],
    ['jssha/src/sha.js', 'identicon/sha.js'],
    ['identicon.js/identicon.js', 'identicon/identicon.js'],
    ['identicon.js/pnglib.js', 'identicon/pnglib.js'],
    ['slick-carousel/slick/slick.min.js', 'slick/slick.min.js'],
    ['slick-carousel/slick/slick.css', 'slick/slick.css'],
    ['slick-carousel/slick/slick-theme.css', 'slick/slick-theme.css'],
    ['fotorama/fotorama.js', 'fotorama/fotorama.js'],
    ['fotorama/fotorama.css', 'fotorama/fotorama.css'],
    ['mathjax/es5/tex-svg-full.js', 'mathjax/tex-svg-full.js']
];

function copy(from, to) {
    fs.mkdirSync(path.dirname(to), {recursive: true});
    fs.copyFileSync(from, to);
}

for (const [from, to] of files) {
    const source = path.join('node_modules', from);
    const library = to.split('/')[0];
    copy(source, path.join(target, to));
    if (!to.endsWith('.css')) {
        continue;
    }
    // url(./fonts/slick.eot?#iefix) becomes url("#{resource['slick:fonts/slick.eot']}#iefix").
    const css = fs.readFileSync(source, 'utf8').replace(/url\(\s*['"]?([^'")]+)['"]?\s*\)/g, (match, url) => {
        if (/^(data:|https?:|\/|#)/.test(url)) {
            return match;
        }
        const [, file, fragment] = url.match(/^(?:\.\/)?([^?#]*)\??(#.*)?$/);
        copy(path.join(path.dirname(source), file), path.join(target, library, file));
        return `url("#{resource['${library}:${file}']}${fragment || ''}")`;
    });
    fs.writeFileSync(path.join(target, to), css);
}
