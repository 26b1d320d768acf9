// Reading mode: finds the page's article (the block with the most paragraph text), and hands its
// title, HTML and text to the browser (window.wifikeybrowser.loadReadMode).
(function () {
  function textLength(el) {
    var n = 0;
    var ps = el.querySelectorAll('p');
    for (var i = 0; i < ps.length; i++) {
      n += ps[i].textContent.trim().length;
    }
    return n;
  }
  var best = null;
  var bestLength = 0;
  var blocks = document.querySelectorAll('article, main, section, div');
  for (var i = 0; i < blocks.length; i++) {
    var length = textLength(blocks[i]);
    if (length > bestLength) {
      best = blocks[i];
      bestLength = length;
    }
  }
  var result = { title: '', content: '', textContent: '' };
  if (best) {
    var copy = best.cloneNode(true);
    var drop = copy.querySelectorAll('script, style, iframe, form, nav, aside, button');
    for (var j = 0; j < drop.length; j++) {
      drop[j].parentNode.removeChild(drop[j]);
    }
    var heading = document.querySelector('h1');
    result.title = (heading && heading.textContent.trim()) || document.title;
    result.content = copy.innerHTML;
    result.textContent = copy.textContent.replace(/\s+/g, ' ').trim();
  }
  if (window.wifikeybrowser) {
    window.wifikeybrowser.loadReadMode(JSON.stringify(result));
  }
})();
