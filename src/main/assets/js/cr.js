// Media on the page: the addresses of its videos and sounds, as an array.
(function () {
  var found = [];
  var media = document.querySelectorAll('video, audio, video source, audio source');
  for (var i = 0; i < media.length; i++) {
    var src = media[i].currentSrc || media[i].src;
    if (src && found.indexOf(src) < 0) {
      found.push(src);
    }
  }
  return found;
})();
