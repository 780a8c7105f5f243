// Listeners administrator console: posts the chosen action to the console URL and shows the
// listener states that come back.
var consoleUrl = "@URLLOC";

function post(query, onDone) {
    var req = new XMLHttpRequest();
    req.open("POST", consoleUrl + "?" + query, true);
    req.setRequestHeader("Content-Type", "text/plain");
    req.onreadystatechange = function () {
        if (req.readyState == 4) {
            onDone(req);
        }
    };
    req.send("");
}

function showStates(req) {
    var xml = req.responseXML;
    if (xml == null) {
        return;
    }
    var listeners = xml.getElementsByTagName("Listener");
    for (var i = 0; i < listeners.length; i++) {
        var field = document.getElementById("@status" + listeners[i].getAttribute("name"));
        if (field != null) {
            field.value = listeners[i].getElementsByTagName("Status")[0].textContent;
        }
    }
}

function fire(id, value) {
    post(encodeURIComponent(id) + "=" + value, function (req) {
        var field = document.getElementById("@status" + id.substring("@action".length));
        if (field != null) {
            field.value = req.responseText.substring(req.responseText.lastIndexOf("/") + 1);
        }
    });
}

function refreshQTBL() { post("refreshActionQ=refreshActionQ", showStates); }
function refreshTTBL() { post("refreshActionT=refreshActionT", showStates); }
function startAll() { post("startAll=startAll", showStates); }
function terminateAll() { post("terminateAll=terminateAll", showStates); }

function mouseOver(id) { document.getElementById(id).style.fontWeight = "bold"; }
function mouseOut(id) { document.getElementById(id).style.fontWeight = "normal"; }
function mouseOverStart(id) { mouseOver(id); }
function mouseOutStart(id) { mouseOut(id); }
function mouseOverTerm(id) { mouseOver(id); }
function mouseOutTerm(id) { mouseOut(id); }
