// Shared by the chart pages: canvas setup, the "暂无数据" message, loading a route, the line chart.
var canvas = document.getElementById('c');

function setup() {
    var w = canvas.clientWidth, h = Math.max(window.innerHeight, 200), r = window.devicePixelRatio || 1;
    canvas.style.height = h + 'px';
    canvas.width = w * r;
    canvas.height = h * r;
    var g = canvas.getContext('2d');
    g.scale(r, r);
    g.font = '12px sans-serif';
    return { g: g, w: w, h: h };
}

function message(text) {
    var c = setup();
    c.g.fillStyle = '#999';
    c.g.textAlign = 'center';
    c.g.fillText(text, c.w / 2, c.h / 2);
}

// Fetches the route from this server and draws its JSON, or shows "暂无数据" when hasData says it is empty.
function load(route, hasData, draw) {
    var xhr = new XMLHttpRequest();
    xhr.open('GET', route);
    xhr.onload = function () {
        var data = xhr.responseText ? JSON.parse(xhr.responseText) : null;
        if (!data || !hasData(data)) {
            message('暂无数据');
            return;
        }
        draw(data);
    };
    xhr.onerror = function () { message('暂无数据'); };
    xhr.send();
}

function line(labels, values) {
    var c = setup(), g = c.g;
    var left = 40, right = 15, top = 20, bottom = 30;
    var pw = c.w - left - right, ph = c.h - top - bottom;
    var max = Math.max.apply(null, values) || 1;
    var step = labels.length > 1 ? pw / (labels.length - 1) : 0;
    var every = Math.ceil(labels.length / 8);
    g.strokeStyle = '#eee';
    g.fillStyle = '#999';
    g.textAlign = 'right';
    for (var i = 0; i <= 4; i++) {
        var y = top + ph - ph * i / 4;
        g.beginPath();
        g.moveTo(left, y);
        g.lineTo(left + pw, y);
        g.stroke();
        g.fillText(String(Math.round(max * i / 4)), left - 5, y + 4);
    }
    g.textAlign = 'center';
    for (i = 0; i < labels.length; i += every) {
        g.fillText(labels[i], left + step * i, c.h - 10);
    }
    g.strokeStyle = '#3a8ee6';
    g.lineWidth = 2;
    g.beginPath();
    for (i = 0; i < values.length; i++) {
        var px = left + step * i, py = top + ph - ph * values[i] / max;
        if (i === 0) g.moveTo(px, py); else g.lineTo(px, py);
    }
    g.stroke();
    g.fillStyle = '#3a8ee6';
    for (i = 0; i < values.length; i++) {
        g.beginPath();
        g.arc(left + step * i, top + ph - ph * values[i] / max, 3, 0, 2 * Math.PI);
        g.fill();
    }
}
