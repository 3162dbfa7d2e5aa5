/*
 * Stand-in for the task centre's server (part of the server stand-in, see StandInServer): the
 * /api/appTask/* endpoints of com.wellano.ssl.api.AppService, in plain JSON with an int code
 * (0 ok, 9 refused with a msg). Amounts are in fen. Orders pass or fail review only by the operator,
 * so the seed data holds its seed user's orders in every audit state.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class TaskCentre {

    private final JsonObject state;
    private final Random random = new Random();
    private int seq;

    TaskCentre(JsonObject state) {
        this.state = state;
    }

    /** The answer to /api/appTask/{name}, or null for a path it doesn't serve. */
    JsonObject answer(String name, Map<String, String> q) {
        if (name.equals("updateUser")) {
            return updateUser(q);
        } else if (name.equals("checkReferralCode")) {
            return validCode(q.get("referralCode")) ? ok() : refuse("推荐码无效");
        } else if (name.equals("addApply")) {
            if (q.get("phone") == null || q.get("userName") == null) {
                return refuse("请填写称呼和手机号");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("phone", q.get("phone"));
            apply.addProperty("userName", q.get("userName"));
            apply.addProperty("wxNo", q.get("wxNo"));
            apply.addProperty("createTime", StandInServer.now());
            state.getAsJsonArray("applications").add(apply);
            return ok();
        }
        if (!name.matches("taskJobList|balance|balanceLog|taskJobDetail|addOrder|orderList|handOrder|acctList|addWithdraw|withdrawLog|bindAcct")) {
            return null;
        }
        JsonObject user = StandInServer.find(state.getAsJsonArray("taskUsers"), "userId", q.get("userId"));
        if (user == null) {
            return refuse("用户不存在");
        }
        int userId = user.get("userId").getAsInt();
        int pageIndex = q.get("pageIndex") != null ? Integer.parseInt(q.get("pageIndex")) : 1;
        int pageSize = q.get("pageSize") != null ? Integer.parseInt(q.get("pageSize")) : 10;
        switch (name) {
            case "taskJobList":
                List<JsonObject> tasks = new ArrayList<>();
                for (JsonElement e : state.getAsJsonArray("tasks")) {
                    JsonObject task = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"orderNo", "name", "endTime", "salePrice", "channelNo"}) {
                        row.add(key, task.get(key));
                    }
                    row.addProperty("collectFlag", order(userId, task.get("orderNo").getAsString()) != null ? "1" : "0");
                    tasks.add(row);
                }
                return rows(tasks, pageIndex, pageSize);
            case "taskJobDetail":
                return detail(userId, q.get("orderNo"));
            case "addOrder":
                JsonObject task = StandInServer.find(state.getAsJsonArray("tasks"), "orderNo", q.get("orderNo"));
                if (task == null) {
                    return refuse("任务不存在");
                }
                if (order(userId, q.get("orderNo")) != null) {
                    return refuse("您已领取过该任务");
                }
                JsonObject order = new JsonObject();
                order.addProperty("requestNo", "R" + System.currentTimeMillis() + (++seq));
                order.addProperty("userId", userId);
                order.addProperty("orderNo", q.get("orderNo"));
                order.addProperty("auditStatus", 0);
                order.addProperty("reqDate", StandInServer.now());
                order.addProperty("submitTime", "");
                order.addProperty("voucher1", "");
                order.addProperty("auditMsg", "");
                state.getAsJsonArray("taskOrders").add(order);
                return ok();
            case "orderList":
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject o : orders(userId)) {
                    JsonObject t = StandInServer.find(state.getAsJsonArray("tasks"), "orderNo", o.get("orderNo").getAsString());
                    JsonObject row = o.deepCopy();
                    row.addProperty("jobName", t.get("name").getAsString());
                    row.addProperty("settPrice", t.get("salePrice").getAsInt());
                    row.addProperty("channelNo", t.get("channelNo").getAsString());
                    mine.add(row);
                }
                return rows(mine, pageIndex, pageSize);
            case "handOrder":
                JsonObject handed = StandInServer.find(state.getAsJsonArray("taskOrders"), "requestNo", q.get("requestNo"));
                if (handed == null || handed.get("userId").getAsInt() != userId) {
                    return refuse("订单不存在");
                }
                int status = handed.get("auditStatus").getAsInt();
                if (status != 0 && status != 3) {
                    return refuse(status == 1 ? "订单审核中" : "订单已审核通过");
                }
                if (q.get("voucher") == null) {
                    return refuse("请先上传凭证截图");
                }
                handed.addProperty("auditStatus", 1);
                handed.addProperty("voucher1", q.get("voucher"));
                handed.addProperty("submitTime", StandInServer.now());
                handed.addProperty("auditMsg", "");
                return ok();
            case "balance":
                JsonObject amount = new JsonObject();
                amount.addProperty("amount", balance(userId));
                JsonObject reply = ok();
                reply.add("data", amount);
                return reply;
            case "balanceLog":
                return rows(balanceLog(userId, q.get("type")), pageIndex, pageSize);
            case "acctList":
                return rows(mine("accounts", userId), pageIndex, pageSize);
            case "bindAcct":
                if (q.get("acctName") == null || q.get("acctNo") == null) {
                    return refuse("收款人和收款账号不能为空");
                }
                int acctType = q.get("accType") != null ? (int) Double.parseDouble(q.get("accType")) : 0;
                JsonObject account = null;
                for (JsonObject a : mine("accounts", userId)) {
                    account = a.get("acctType").getAsInt() == acctType ? a : account;
                }
                if (account == null) {
                    account = new JsonObject();
                    account.addProperty("userId", userId);
                    account.addProperty("acctType", acctType);
                    state.getAsJsonArray("accounts").add(account);
                }
                account.addProperty("acctName", q.get("acctName"));
                account.addProperty("acctNo", q.get("acctNo"));
                return ok();
            case "addWithdraw":
                long fen = q.get("amount") != null ? Math.round(Double.parseDouble(q.get("amount"))) : 0;
                if (fen <= 0) {
                    return refuse("请填入有效的金额");
                }
                if (fen > balance(userId)) {
                    return refuse("提现金额超过可提现余额");
                }
                if (q.get("acctNo") == null) {
                    return refuse("请先绑定收款账户");
                }
                JsonObject withdrawal = new JsonObject();
                withdrawal.addProperty("userId", userId);
                withdrawal.addProperty("acctType", q.get("accType") != null ? (int) Double.parseDouble(q.get("accType")) : 0);
                withdrawal.addProperty("acctName", q.get("acctName"));
                withdrawal.addProperty("acctNo", q.get("acctNo"));
                withdrawal.addProperty("amount", fen);
                withdrawal.addProperty("status", 0);
                withdrawal.addProperty("createTime", StandInServer.now());
                state.getAsJsonArray("withdrawals").add(withdrawal);
                return ok();
            default: // withdrawLog
                return rows(newestFirst(mine("withdrawals", userId), "createTime"), pageIndex, pageSize);
        }
    }

    /** The task user by login name, created on first sight; a valid referral code is bound once. */
    private JsonObject updateUser(Map<String, String> q) {
        String loginName = q.get("loginName");
        String code = q.get("referralCode");
        if (loginName == null) {
            return refuse("登录名不能为空");
        }
        if (code != null && !validCode(code)) {
            return refuse("推荐码无效");
        }
        JsonArray users = state.getAsJsonArray("taskUsers");
        JsonObject user = StandInServer.find(users, "loginName", loginName);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", StandInServer.nextId(users, "userId", 1001));
            user.addProperty("loginName", loginName);
            String inviteCode;
            do {
                inviteCode = String.format("%06X", random.nextInt(0x1000000));
            } while (validCode(inviteCode));
            user.addProperty("inviteCode", inviteCode);
            user.addProperty("referralCode", "");
            users.add(user);
        }
        if (q.get("phone") != null) {
            user.addProperty("phone", q.get("phone"));
        }
        if (q.get("userName") != null) {
            user.addProperty("userName", q.get("userName"));
        }
        if (code != null && user.get("referralCode").getAsString().isEmpty()) {
            user.addProperty("referralCode", code);
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"inviteCode", "userId", "referralCode"}) {
            data.add(key, user.get(key));
        }
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** An operator's code, or another user's invite code. */
    private boolean validCode(String code) {
        for (JsonElement e : state.getAsJsonArray("referralCodes")) {
            if (e.getAsString().equals(code)) {
                return true;
            }
        }
        return code != null && StandInServer.find(state.getAsJsonArray("taskUsers"), "inviteCode", code) != null;
    }

    private JsonObject detail(int userId, String orderNo) {
        JsonObject task = StandInServer.find(state.getAsJsonArray("tasks"), "orderNo", orderNo);
        if (task == null) {
            return refuse("任务不存在");
        }
        JsonObject data = task.deepCopy();
        JsonObject order = order(userId, orderNo);
        data.addProperty("starTime", order != null ? order.get("reqDate").getAsString() : task.get("startTime").getAsString());
        if (order != null) {
            JsonObject info = new JsonObject();
            for (String key : new String[]{"auditStatus", "voucher1", "auditMsg"}) {
                info.add(key, order.get(key));
            }
            data.add("orderInfo", info);
        }
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** Settled orders' commission less the withdrawals that were not refused. */
    private long balance(int userId) {
        long amount = 0;
        for (JsonObject entry : balanceLog(userId, null)) {
            amount += entry.get("type").getAsInt() == 0 ? entry.get("amount").getAsLong() : -entry.get("amount").getAsLong();
        }
        return amount;
    }

    /** Income (type 0) from settled orders and payouts (type 1) from withdrawals, newest first. */
    private List<JsonObject> balanceLog(int userId, String type) {
        List<JsonObject> log = new ArrayList<>();
        for (JsonObject o : orders(userId)) {
            if (o.get("auditStatus").getAsInt() == 2 && !"1".equals(type)) {
                JsonObject task = StandInServer.find(state.getAsJsonArray("tasks"), "orderNo", o.get("orderNo").getAsString());
                log.add(entry(task.get("name").getAsString(), 0, task.get("salePrice").getAsLong(), o.get("submitTime").getAsString()));
            }
        }
        for (JsonObject w : mine("withdrawals", userId)) {
            if (w.get("status").getAsInt() != 2 && !"0".equals(type)) {
                log.add(entry(w.get("acctType").getAsInt() == 0 ? "支付宝提现" : "微信提现", 1, w.get("amount").getAsLong(), w.get("createTime").getAsString()));
            }
        }
        return newestFirst(log, "createTime");
    }

    private static JsonObject entry(String orderName, int type, long amount, String createTime) {
        JsonObject entry = new JsonObject();
        entry.addProperty("orderName", orderName);
        entry.addProperty("type", type);
        entry.addProperty("amount", amount);
        entry.addProperty("createTime", createTime);
        return entry;
    }

    private JsonObject order(int userId, String orderNo) {
        for (JsonObject o : orders(userId)) {
            if (o.get("orderNo").getAsString().equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    /** The user's task orders, newest claim first. */
    private List<JsonObject> orders(int userId) {
        return newestFirst(mine("taskOrders", userId), "reqDate");
    }

    private List<JsonObject> mine(String list, int userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list, String timeKey) {
        list.sort((a, b) -> b.get(timeKey).getAsString().compareTo(a.get(timeKey).getAsString()));
        return list;
    }

    private static JsonObject rows(List<JsonObject> list, int pageIndex, int pageSize) {
        JsonArray all = new JsonArray();
        list.forEach(all::add);
        JsonObject reply = ok();
        reply.add("rows", StandInServer.page(all, String.valueOf(pageIndex), String.valueOf(pageSize)));
        reply.addProperty("total", list.size());
        return reply;
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "操作成功");
        return reply;
    }

    private static JsonObject refuse(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 9);
        reply.addProperty("msg", msg);
        return reply;
    }
}
