// Stand-in for the BitoEX and MaiCoin servers, which can't be reached here: a small exchange on 127.0.0.1
// (the JDK's HttpServer) answering from its own trade history and the request.
//   GET  /api/v1/get_rate/                    BitoEX's rate: {"buy": int, "sell": int, "timestamp": seconds}
//   GET  /v1/prices/twd/                      MaiCoin's rate: {"price", "buy_price", "sell_price"} as text
//   POST /zh-TW/trade_summaries/btc?from=...  the chart page's Morris.Area(...) script of the trades since
//                                             from; refused without an X-CSRF-Token header and a cookie
// A buy price is the last trade's price plus the exchange's spread, a sell price that price less it.
package exchange;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentSkipListMap;

public class ExchangeServer {

    private final NavigableMap<Long, Double> trades;
    private final HttpServer server;

    /**
     * Start the exchange on a free port of 127.0.0.1.
     * @param trades The trade history: time in milliseconds to price in TWD. Trades added later are answered too.
     */
    public ExchangeServer(NavigableMap<Long, Double> trades) throws IOException {
        this.trades = trades;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v1/get_rate/", exchange -> {
            double price = trades.lastEntry().getValue();
            reply(exchange, 200, String.format(Locale.US, "{\"buy\": %d, \"sell\": %d, \"timestamp\": %d}",
                    Math.round(price * 1.005), Math.round(price * 0.995), trades.lastKey() / 1000));
        });
        server.createContext("/v1/prices/twd/", exchange -> {
            double price = trades.lastEntry().getValue();
            reply(exchange, 200, String.format(Locale.US, "{\"price\": \"%.2f\", \"buy_price\": \"%.2f\", \"sell_price\": \"%.2f\"}",
                    price, price * 1.01, price * 0.99));
        });
        server.createContext("/zh-TW/trade_summaries/btc", this::replyTradeSummaries);
        server.start();
    }

    /**
     * Start the exchange with the trades of a file of "minutes before now,price" lines.
     */
    public static ExchangeServer fromFile(String path) throws IOException {
        NavigableMap<Long, Double> trades = new ConcurrentSkipListMap<>();
        long now = System.currentTimeMillis();
        for (String line : Files.readAllLines(Paths.get(path))) {
            if (line.startsWith("#") || line.isBlank()) continue;
            String[] fields = line.split(",");
            trades.put(now - Long.parseLong(fields[0].trim()) * 60000, Double.parseDouble(fields[1].trim()));
        }
        return new ExchangeServer(trades);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void replyTradeSummaries(HttpExchange exchange) throws IOException {
        Headers headers = exchange.getRequestHeaders();
        if (!"POST".equals(exchange.getRequestMethod()) || !headers.containsKey("X-CSRF-Token") || !headers.containsKey("Cookie")) {
            reply(exchange, 403, "Forbidden");
            return;
        }
        long from = 0;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null && query.startsWith("from=")) {
            try {
                String time = URLDecoder.decode(query.substring("from=".length()), "UTF-8");
                from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).parse(time).getTime();
            } catch (ParseException e) {
                reply(exchange, 400, e.getMessage());
                return;
            }
        }
        SortedMap<Long, Double> since = trades.tailMap(from);
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        StringJoiner data = new StringJoiner(", ", "[", "]");
        for (Map.Entry<Long, Double> trade : since.entrySet()) {
            data.add(String.format(Locale.US, "{x: '%s', y: '%.2f'}", minute.format(trade.getKey()), trade.getValue()));
        }
        Collection<Double> prices = since.isEmpty() ? Collections.singleton(0.0) : since.values();
        reply(exchange, 200, "<script>\nnew Morris.Area({\n  data: " + data
                + ",\n  ymin: " + (long) Math.floor(Collections.min(prices))
                + ",\n  ymax: " + (long) Math.ceil(Collections.max(prices)) + "\n});\n</script>\n");
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
