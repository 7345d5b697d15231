#!/usr/bin/env python3
"""Stand-in for the utility's server, which can't be had here: answers the app's pages (form
fields posted to /PAGE, a JSON answer) from data.json beside it, and keeps new arrangements and
password changes while it runs. Start: python3 stubs/server.py [port], 8765 by default."""
import json
import os
import sys
from datetime import date
from decimal import Decimal, ROUND_HALF_UP
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")) as f:
    DATA = json.load(f)
CENT = Decimal("0.01")


def money(value):
    return str(Decimal(value).quantize(CENT, ROUND_HALF_UP))


def member(form):
    for user in DATA["users"]:
        for m in user["members"]:
            if m["mbrsep"] == form.get("mbrsep"):
                return user, m
    raise LookupError("Unknown member: %s" % form.get("mbrsep"))


def installments(a):
    """Monthly installments from the month of start; the first ones take the cents left over."""
    cents, n = int(Decimal(a["amount"]) * 100), a["count"]
    year, month = map(int, a["start"].split("-")[:2])
    rows = []
    for i in range(n):
        y, m = divmod(month - 1 + i, 12)
        share = cents // n + (1 if i < cents % n else 0)
        rows.append({"dueDate": "%d-%02d-01" % (year + y, m + 1), "amount": money(Decimal(share) / 100)})
    return rows


def login(form):
    for user in DATA["users"]:
        if (user["userId"], user["password"]) == (form.get("userId"), form.get("password")):
            return {"userName": user["userName"], "settings": DATA["settings"], "menus": DATA["menus"],
                    "members": [{"mbrsep": m["mbrsep"], "name": m["name"]} for m in user["members"]]}
    raise LookupError("The user ID or password is not correct.")


def accountLedger(form):
    balance, rows = Decimal(0), []
    for entry in member(form)[1]["ledger"]:
        balance += Decimal(entry["amount"])
        rows.append(dict(entry, amount=money(entry["amount"]), balance=money(balance)))
    return {"rows": rows}


def memberCommunications(form):
    return {"rows": member(form)[1]["communications"]}


def budgetBilling(form):
    bills = [Decimal(b) for b in member(form)[1]["bills"][-12:]]
    return {"amount": money(sum(bills) / len(bills)), "bills": len(bills)}


def arrangements(form):
    keys = ("arrangeNbr", "amount", "status")
    return {"rows": [{k: a[k] for k in keys} for a in member(form)[1]["arrangements"]]}


def arrangementDetails(form):
    for a in member(form)[1]["arrangements"]:
        if a["arrangeNbr"] == form.get("arrangeNbr"):
            return {"rows": installments(a)}
    raise LookupError("Unknown arrangement: %s" % form.get("arrangeNbr"))


def createArrangement(form):
    m = member(form)[1]
    amount, count = Decimal(form.get("amount", "")), int(form.get("installments", ""))
    if amount < CENT or count < 1:
        raise ValueError("The amount and the installments must be more than zero.")
    today = date.today()
    DATA["lastArrangeNbr"] += 1
    a = {"arrangeNbr": str(DATA["lastArrangeNbr"]), "amount": money(amount), "status": "Active", "count": count,
         "start": "%d-%02d" % (today.year + today.month // 12, today.month % 12 + 1)}
    m["arrangements"].append(a)
    return {"arrangeNbr": a["arrangeNbr"]}


def changePassword(form):
    user = member(form)[0]
    if form.get("currentPassword") != user["password"]:
        raise LookupError("The current password is not correct.")
    user["password"] = form["newPassword"]
    return {"message": "Your password has been changed."}


PAGES = {page.__name__: page for page in (login, accountLedger, memberCommunications, budgetBilling,
                                          arrangements, arrangementDetails, createArrangement, changePassword)}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        fields = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())
        try:
            answer = PAGES[self.path.strip("/")]({k: v[0] for k, v in fields.items()})
        except (LookupError, ValueError, ArithmeticError) as e:
            answer = {"error": str(e)}
        body = json.dumps(answer).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler).serve_forever()
