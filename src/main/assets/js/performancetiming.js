// Developer mode "load time": writes how long the page took to the console.
(function () {
  var t = window.performance && window.performance.timing;
  if (!t) {
    return '';
  }
  var report = 'dns ' + (t.domainLookupEnd - t.domainLookupStart) + 'ms, connect ' +
      (t.connectEnd - t.connectStart) + 'ms, first byte ' + (t.responseStart - t.requestStart) +
      'ms, dom ready ' + (t.domContentLoadedEventEnd - t.navigationStart) + 'ms, load ' +
      (t.loadEventEnd - t.navigationStart) + 'ms';
  console.log('page load time: ' + report);
  return report;
})();
