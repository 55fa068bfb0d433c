#!/usr/bin/env python3
"""Stand-in for the app's content backend (the content API the requests under
com/ralsadex/browser/model/api reach through the host in the string resource content_api_host).

One small HTTP server on 127.0.0.1 (port 18080 unless --port says otherwise). Each part adds its
endpoints in its own file beside this one, routes_<part>.py, holding a list ROUTES of
(method, path, handler) and serving data from JSON files under data/ (see stubdata.py). The loader
below picks up every routes_*.py. A handler gets a Request and returns (status, JSON-able object),
or (status, text, content_type) for a body that is not JSON (an XML or M3U file, say), or
(status, body, content_type, headers) with extra response headers, where body may also be a list
or generator of byte chunks written one after another (headers then give its Content-Length).

    python3 stubs/server/server.py [--port 18080] [--parent-pid PID]

With --parent-pid the server ends itself once that process, and every process that attached
itself since (POST __stub/attach {"pid": N}: a second test JVM sharing it), is gone or has let go
(POST __stub/detach {"pid": N}).
GET __stub/info tells the folder it serves from, its routes and the processes it waits on.
"""
import argparse
import glob
import importlib.util
import json
import os
import sys
import threading
import time
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.realpath(__file__))
sys.path.insert(0, HERE)
sys.dont_write_bytecode = True


class Request:
    """One call: method, path (no leading slash), query (first value of each name), body
    (parsed JSON object, or form/query-style fields, or {}), and params (query and body merged,
    body winning)."""

    def __init__(self, method, path, query, body, headers):
        self.method = method
        self.path = path
        self.query = query
        self.body = body
        self.headers = headers
        self.params = dict(query)
        if isinstance(body, dict):
            self.params.update(body)


def load_routes():
    routes = {}
    for file in sorted(glob.glob(os.path.join(HERE, "routes_*.py"))):
        name = os.path.splitext(os.path.basename(file))[0]
        spec = importlib.util.spec_from_file_location(name, file)
        module = importlib.util.module_from_spec(spec)
        spec.loader.exec_module(module)
        for method, path, handler in getattr(module, "ROUTES", []):
            key = (method.upper(), path.strip("/"))
            if key in routes:
                raise SystemExit("route %s %s defined twice (%s)" % (key[0], key[1], name))
            routes[key] = handler
    return routes


def parse_body(raw, content_type):
    if not raw:
        return {}
    text = raw.decode("utf-8", "replace")
    if "json" in content_type or text.lstrip().startswith(("{", "[")):
        try:
            return json.loads(text)
        except ValueError:
            return {}
    return {k: v[0] for k, v in urllib.parse.parse_qs(text).items()}


def make_handler(routes):
    class Handler(BaseHTTPRequestHandler):
        protocol_version = "HTTP/1.1"

        def log_message(self, fmt, *args):
            if os.environ.get("STUB_SERVER_QUIET") != "1":
                sys.stderr.write("stub-server: " + (fmt % args) + "\n")

        def reply(self, status, payload, content_type=None, headers=None):
            if content_type is None:
                data = json.dumps(payload, ensure_ascii=False).encode("utf-8")
                content_type = "application/json; charset=utf-8"
            else:
                data = payload.encode("utf-8") if isinstance(payload, str) else payload
            self.send_response(status)
            self.send_header("Content-Type", content_type)
            headers = dict(headers or {})
            if isinstance(data, (bytes, bytearray)):
                headers["Content-Length"] = str(len(data))
                data = [data]
            for name, value in headers.items():
                self.send_header(name, value)
            self.end_headers()
            for chunk in data:
                self.wfile.write(chunk)

        def serve(self, method):
            url = urllib.parse.urlsplit(self.path)
            path = url.path.strip("/")
            query = {k: v[0] for k, v in urllib.parse.parse_qs(url.query, keep_blank_values=True).items()}
            length = int(self.headers.get("Content-Length") or 0)
            raw = self.rfile.read(length) if length else b""
            body = parse_body(raw, self.headers.get("Content-Type") or "")
            if method == "GET" and path == "__stub/info":
                self.reply(200, {"root": HERE, "routes": sorted("%s /%s" % key for key in routes),
                                 "parents": sorted(PARENTS)})
                return
            if method == "POST" and path in ("__stub/attach", "__stub/detach") and isinstance(body, dict) \
                    and body.get("pid"):
                if path.endswith("attach"):
                    PARENTS.add(int(body["pid"]))
                else:
                    PARENTS.discard(int(body["pid"]))
                self.reply(200, {"parents": sorted(PARENTS)})
                if not PARENTS and WATCHING:
                    threading.Thread(target=self.server.shutdown, daemon=True).start()
                return
            handler = routes.get((method, path))
            if handler is None:
                self.reply(404, {"code": 404, "msg": "no stand-in route for %s /%s" % (method, path)})
                return
            try:
                answer = handler(Request(method, path, query, body, self.headers))
            except Exception as e:  # a handler fault is the client's 500, the server goes on
                answer = 500, {"code": 500, "msg": "%s: %s" % (type(e).__name__, e)}
            self.reply(*answer)

        def do_GET(self):
            self.serve("GET")

        def do_POST(self):
            self.serve("POST")

    return Handler


PARENTS = set()
WATCHING = []


def alive(pid):
    try:
        os.kill(pid, 0)
        return True
    except OSError:
        return False


def watch_parents(server):
    while True:
        time.sleep(1)
        for pid in list(PARENTS):
            if not alive(pid):
                PARENTS.discard(pid)
        if not PARENTS:
            server.shutdown()
            return


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=int(os.environ.get("STUB_SERVER_PORT", "18080")))
    parser.add_argument("--parent-pid", type=int)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), make_handler(load_routes()))
    server.daemon_threads = True
    if args.parent_pid:
        PARENTS.add(args.parent_pid)
        WATCHING.append(True)
        threading.Thread(target=watch_parents, args=(server,), daemon=True).start()
    print("stub-server: listening on http://127.0.0.1:%d/" % args.port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    server.server_close()


if __name__ == "__main__":
    main()
