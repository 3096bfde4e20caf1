/**
 * MathJax configuration, read by tex-svg-full.js when it loads: $...$ is inline math.
 */
window.MathJax = {
    tex: {
        inlineMath: [['$', '$'], ['\\(', '\\)']]
    }
};
