"""Stand-in for the UC (user centre) server: answers UCFeignService's look-ups from uc.json on 127.0.0.1:8090."""
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "uc.json"), encoding="utf-8") as f:
    DATA = json.load(f)
ORGS = {org["id"]: org for org in DATA["orgs"]}


def unit_of(user_id):
    return ORGS.get(DATA["userUnits"].get(user_id))


def ids_under(org_id):
    ids = [org_id]
    for org in DATA["orgs"]:
        if org["parentId"] == org_id:
            ids += ids_under(org["id"])
    return ids


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        arg = lambda name: parse_qs(url.query).get(name, [None])[0]
        if url.path == "/uc/getUnitByUserId":
            answer = unit_of(arg("userId"))
        elif url.path == "/uc/getOrgByIdOrCode":
            key = arg("idOrCode")
            answer = next((o for o in DATA["orgs"] if key in (o["id"], o["code"])), None)
        elif url.path == "/uc/getOrgIdsUnderCurUnit":
            unit = unit_of(arg("userId"))
            answer = ids_under(unit["id"]) if unit else []
        else:
            self.send_error(404)
            return
        body = b"" if answer is None else json.dumps(answer, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", 8090), Handler).serve_forever()
