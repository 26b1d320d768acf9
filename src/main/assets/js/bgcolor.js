// Eye-care colours: installs the page hook window.wkchangeBackground (changeBgColor, resetDefault)
// and answers true, so the browser can colour the page's background.
(function () {
  if (!window.wkchangeBackground) {
    var saved = [];
    window.wkchangeBackground = {
      changeBgColor: function (color) {
        this.resetDefault();
        var all = document.querySelectorAll('body, body *');
        for (var i = 0; i < all.length; i++) {
          var el = all[i];
          var bg = window.getComputedStyle(el).backgroundColor;
          if (el === document.body || (bg && bg !== 'rgba(0, 0, 0, 0)' && bg !== 'transparent')) {
            saved.push([el, el.style.backgroundColor]);
            el.style.backgroundColor = color;
          }
        }
      },
      resetDefault: function () {
        for (var i = 0; i < saved.length; i++) {
          saved[i][0].style.backgroundColor = saved[i][1];
        }
        saved = [];
      }
    };
  }
  return true;
})();
