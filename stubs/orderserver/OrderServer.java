package orderserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.Okio;

/**
 * Stand-in for the order server behind ApiService, which can't be had here: a small HTTP server on
 * this machine holding users, orders and feedback in memory. Each answer is JSON
 * {status, message, data}; status "1" is success, "0" a refusal with its message. A request
 * without the app's three headers is refused.
 */
public class OrderServer {
    private static final String[] HEADERS = {"Authtion", "Handsome", "random"};

    private final Gson gson = new Gson();
    private final List<User> users = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private HttpServer server;

    static class User {
        int id;
        String name, phone;
        transient String password = "123456";

        User(int id, String name, String phone) {
            this.id = id;
            this.name = name;
            this.phone = phone;
        }
    }

    static class Order {
        int id, user_id, state;
        String order_num, type, from_name, from_phone, from_address, to_name, to_phone, to_address, remark;
        double from_lat, from_lng, to_lat, to_lng;
    }

    public OrderServer() {
        users.add(new User(1, "张三", "13900000000"));
        users.add(new User(2, "李四", "13800000000"));
        String[] fields = {"id", "user_id", "state", "order_num", "type", "from_name", "from_phone", "from_address",
                "from_lat", "from_lng", "to_name", "to_phone", "to_address", "to_lat", "to_lng", "remark"};
        String[] seed = {
                "1,1,10,20200316001,外卖,王记餐厅,13700000001,光谷步行街1号,30.5049,114.3991,赵六,13700000002,武汉大学南门,30.536,114.3645,多放餐具",
                "2,1,10,20200316002,跑腿,光谷星巴克,13700000003,光谷广场2号,30.5078,114.3983,钱七,13700000004,华中科技大学,30.5133,114.4237,尽快送达",
                "3,1,20,20200316003,外卖,k11,13700000005,新世界k11购物中心,30.5008,114.4129,孙八,13700000006,关山大道355号,30.4842,114.4179,无",
                "4,1,30,20200316004,快递,顺丰站点,13700000007,鲁巷广场,30.5041,114.4101,周九,13700000008,珞喻路1037号,30.5134,114.4139,放门卫",
                "5,2,10,20200316005,跑腿,光谷星巴克,13700000003,光谷广场2号,30.5078,114.3983,郑一,13700000010,街道口,30.5271,114.3521,无"};
        for (String row : seed) {
            JsonObject order = new JsonObject();
            String[] values = row.split(",");
            for (int i = 0; i < fields.length; i++) order.addProperty(fields[i], values[i]);
            orders.add(gson.fromJson(order, Order.class));
        }
    }

    /** Starts a server with its first data on this machine's loopback address. */
    public static OrderServer start(int port) throws IOException {
        final OrderServer orderServer = new OrderServer();
        orderServer.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        orderServer.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                orderServer.respond(exchange);
            }
        });
        orderServer.server.start();
        return orderServer;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Map<String, String>> getFeedback() {
        return new ArrayList<>(feedback);
    }

    private void respond(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new HashMap<>();
        try {
            for (String header : HEADERS) {
                if (exchange.getRequestHeaders().getFirst(header) == null) {
                    throw new IllegalArgumentException("缺少请求头 " + header);
                }
            }
            String query = exchange.getRequestURI().getRawQuery();
            String body = Okio.buffer(Okio.source(exchange.getRequestBody())).readUtf8();
            answer.put("data", answer(exchange.getRequestURI().getPath(), params((query == null ? "" : query) + "&" + body)));
            answer.put("status", "1");
        } catch (IllegalArgumentException e) {
            answer.put("status", "0");
            answer.put("message", e.getMessage());
        }
        byte[] json = gson.toJson(answer).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, json.length);
        OutputStream out = exchange.getResponseBody();
        out.write(json);
        out.close();
    }

    private static Map<String, String> params(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private synchronized Object answer(String path, Map<String, String> params) {
        switch (path) {
            case "/login":
                for (User user : users) {
                    if (user.phone.equals(params.get("phone")) && user.password.equals(params.get("password"))) {
                        return user;
                    }
                }
                throw new IllegalArgumentException("手机号或密码错误");
            case "/getOrderList":
                int state = Integer.parseInt(params.get("type"));
                int userId = Integer.parseInt(params.get("userId"));
                List<Order> list = new ArrayList<>();
                for (Order order : orders) {
                    if (order.state == state && order.user_id == userId) list.add(order);
                }
                return list;
            case "/getOrderInfo":
                return order(params.get("orderId"));
            case "/doOrder":
                return move(params.get("orderId"), 10, 20);
            case "/doGet":
                return move(params.get("orderId"), 20, 30);
            case "/doOk":
                return move(params.get("orderId"), 30, 40);
            case "/feedback":
                feedback.add(params);
                return "提交成功";
            default:
                throw new IllegalArgumentException("没有这个接口 " + path);
        }
    }

    private Order order(String orderId) {
        for (Order order : orders) {
            if (String.valueOf(order.id).equals(orderId)) return order;
        }
        throw new IllegalArgumentException("订单不存在");
    }

    /** Moves an order on to its next state; an order in any other state is refused. */
    private String move(String orderId, int from, int to) {
        Order order = order(orderId);
        if (order.state != from) {
            throw new IllegalArgumentException("订单状态已变化，请刷新");
        }
        order.state = to;
        return "操作成功";
    }
}
