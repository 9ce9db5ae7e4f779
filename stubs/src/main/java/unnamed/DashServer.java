// Stand-in for the app's own server: the batched "dash" endpoint (types 62, 142, 150) over HTTP on 127.0.0.1.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads a batch (short version, long, four UTF strings, then per request: byte type, int size,
 * payload) and answers each request in order (ushort 23, then byte type, int size, body). An unknown
 * type gets 400 with a text body. Routes are direct rides over stubs/data/network.tsv, places found
 * in stubs/data/places.tsv.
 */
public final class DashServer {
    private static final double WALK_METERS_PER_SECOND = 1.2;
    private static final int NEAREST_STOPS = 3;
    private static final int JOURNEYS = 3;

    private final HttpServer server;
    private ZoneId zone;
    private final Map<String, Stop> stops = new HashMap<>();
    private final List<Line> lines = new ArrayList<>();
    private final List<String[]> places = new ArrayList<>();

    static final class Stop {
        String name;
        double lat;
        double lng;
    }

    /** A line running around the clock, every headway seconds from its first stop. */
    static final class Line {
        String name;
        String color;
        String textColor;
        int vehicle;
        int headway;
        int run;
        Stop[] stops;
    }

    /** A ride on line, its stops in order, from index board to index alight. */
    static final class Ride {
        Line line;
        Stop[] order;
        int board;
        int alight;
        long departure;
    }

    /** Starts on 127.0.0.1 on a free port, with the fixtures in dataDir. */
    public DashServer(Path dataDir) throws IOException {
        readNetwork(dataDir.resolve("network.tsv"));
        for (String[] row : rows(dataDir.resolve("places.tsv"))) {
            places.add(row);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dash", this::handle);
        server.start();
    }

    public DashServer() throws IOException {
        this(Paths.get("stubs", "data"));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/dash";
    }

    public void stop() {
        server.stop(0);
    }

    private static List<String[]> rows(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    private void readNetwork(Path file) throws IOException {
        for (String[] r : rows(file)) {
            if (r[0].equals("zone")) {
                zone = ZoneId.of(r[1]);
            } else if (r[0].equals("stop")) {
                Stop s = new Stop();
                s.name = r[2];
                s.lat = Double.parseDouble(r[3]);
                s.lng = Double.parseDouble(r[4]);
                stops.put(r[1], s);
            } else if (r[0].equals("line")) {
                Line l = new Line();
                l.name = r[1];
                l.color = r[2];
                l.textColor = r[3];
                l.vehicle = Integer.parseInt(r[4]);
                l.headway = Integer.parseInt(r[5]) * 60;
                l.run = Integer.parseInt(r[6]) * 60;
                String[] ids = r[7].split(",");
                l.stops = new Stop[ids.length];
                for (int i = 0; i < ids.length; i++) {
                    l.stops[i] = stops.get(ids[i]);
                }
                lines.add(l);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            send(exchange, 200, "application/binary", answer(exchange.getRequestBody().readAllBytes()));
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Parses a whole batch and builds the whole answer; IllegalArgumentException means a bad request. */
    byte[] answer(byte[] batch) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(batch));
        in.readShort();
        in.readLong();
        String locale = in.readUTF();
        in.readUTF();
        in.readUTF();
        in.readUTF();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        out.writeShort(23);
        while (in.available() > 0) {
            int type = in.readUnsignedByte();
            byte[] payload = new byte[in.readInt()];
            in.readFully(payload);
            MessageNano response;
            switch (type) {
                case 62:
                    response = properties((ClientPropertiesRequest) ProtoMessage.mergeFrom(
                            new ClientPropertiesRequest(), payload), locale);
                    break;
                case 142:
                    response = routes((BundleHolder) MessageNano.mergeFrom(new BundleHolder(), payload));
                    break;
                case 150:
                    response = places((LabeledValue) ProtoMessage.mergeFrom(new LabeledValue(), payload));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown request type " + type);
            }
            byte[] bytes = MessageNano.toByteArray(response);
            out.writeByte(type);
            out.writeInt(bytes.length);
            out.write(bytes);
        }
        out.flush();
        return body.toByteArray();
    }

    /** Type 62: echoes the cohort and country the client holds, or assigns them (the country from the locale). */
    private static ClientPropertiesResponse properties(ClientPropertiesRequest request, String locale) {
        ClientPropertiesResponse response = new ClientPropertiesResponse();
        response.keys = !request.versionCode.isEmpty() ? request.versionCode
                : "cohort-" + Math.floorMod((request.clientName + "/" + request.sdkVersion).hashCode(), 8);
        String[] parts = locale.split("_");
        response.values = !request.mccMnc.isEmpty() ? request.mccMnc : parts.length > 1 ? parts[1] : "";
        return response;
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static long walkSeconds(double lat1, double lng1, double lat2, double lng2) {
        return (long) Math.ceil(meters(lat1, lng1, lat2, lng2) / WALK_METERS_PER_SECOND);
    }

    private List<Stop> nearest(LatLngProto point) {
        List<Stop> all = new ArrayList<>(stops.values());
        all.sort(Comparator.comparingDouble(s -> meters(point.lat, point.lng, s.lat, s.lng)));
        return all.subList(0, Math.min(NEAREST_STOPS, all.size()));
    }

    /** The first departure of line from index i of its stop order at or after time t. */
    private static long nextDeparture(Line line, int i, long t) {
        long offset = (long) i * line.run;
        return offset + (long) Math.ceil((t - offset) / (double) line.headway) * line.headway;
    }

    /** Type 142: the direct rides between the two points that arrive first, departing from now on. */
    private RouteSearchResponse routes(BundleHolder request) {
        TagEntry[] parts = request.bundle.parts;
        LatLngProto from = parts[0].meta;
        LatLngProto to = parts[parts.length - 1].meta;
        List<SectionList> journeys = new ArrayList<>();
        long after = System.currentTimeMillis() / 1000;
        for (int n = 0; n < JOURNEYS; n++) {
            Ride ride = plan(from, to, after);
            if (ride == null) {
                break;
            }
            Stop board = ride.order[ride.board];
            long leave = ride.departure - walkSeconds(from.lat, from.lng, board.lat, board.lng);
            journeys.add(journey(to, ride, leave));
            after = leave + 1;
        }
        ItemGroup group = new ItemGroup();
        group.items = new ReferenceHolder[] {place(from), place(to)};
        group.entries = journeys.toArray(new SectionList[0]);
        RouteSearchResponse response = new RouteSearchResponse();
        response.body = new BodyHolder();
        response.body.body = group;
        return response;
    }

    /** The ride from a stop near the origin to a stop near the destination that gets there first,
     *  walking to and from it, or null. */
    private Ride plan(LatLngProto from, LatLngProto to, long t0) {
        Ride best = null;
        long bestTime = Long.MAX_VALUE;
        for (Line line : lines) {
            for (Stop[] order : new Stop[][] {line.stops, reversed(line.stops)}) {
                List<Stop> list = Arrays.asList(order);
                for (Stop a : nearest(from)) {
                    for (Stop b : nearest(to)) {
                        int i = list.indexOf(a);
                        int j = list.indexOf(b);
                        if (i < 0 || j <= i) {
                            continue;
                        }
                        long departure = nextDeparture(line, i, t0 + walkSeconds(from.lat, from.lng, a.lat, a.lng));
                        long at = departure + (long) (j - i) * line.run + walkSeconds(b.lat, b.lng, to.lat, to.lng);
                        if (at < bestTime) {
                            bestTime = at;
                            best = new Ride();
                            best.line = line;
                            best.order = order;
                            best.board = i;
                            best.alight = j;
                            best.departure = departure;
                        }
                    }
                }
            }
        }
        return best;
    }

    private static Stop[] reversed(Stop[] order) {
        Stop[] r = new Stop[order.length];
        for (int i = 0; i < order.length; i++) {
            r[i] = order[order.length - 1 - i];
        }
        return r;
    }

    private static ReferenceHolder place(LatLngProto point) {
        ReferenceHolder holder = new ReferenceHolder();
        holder.wrapper = new HeaderWrapper();
        holder.wrapper.entry = new TagEntry();
        holder.wrapper.entry.meta = point;
        return holder;
    }

    private static ItemDescriptor stop(Stop s) {
        ItemDescriptor d = new ItemDescriptor();
        d.name = s.name;
        d.detail = new LatLngProto();
        d.detail.lat = s.lat;
        d.detail.lng = s.lng;
        return d;
    }

    private static ConfigEntry row(int category) {
        ConfigEntry row = new ConfigEntry();
        row.config = new Profile();
        row.config.category = category;
        return row;
    }

    private static RuleEntry rule(int kind, String key, String value, String description) {
        RuleEntry rule = new RuleEntry();
        rule.kind = kind;
        rule.meta = new KeyValue();
        rule.meta.key = key;
        rule.meta.value = value;
        rule.meta.description = description;
        return rule;
    }

    /** One journey: a walk, the ride (rule 5 the line, rule 7 the headsign), a walk. */
    private SectionList journey(LatLngProto to, Ride ride, long leave) {
        ConfigEntry row = row(3);
        row.config.range = new RangeHolder();
        row.config.range.start = new Span();
        row.config.range.start.seconds = ride.departure;
        row.config.range.start.offsetSeconds = zone.getRules().getOffset(
                java.time.Instant.ofEpochSecond(ride.departure)).getTotalSeconds();
        row.config.rules = new RuleEntry[] {
            rule(5, ride.line.name, ride.line.color, ride.line.textColor),
            rule(7, ride.order[ride.order.length - 1].name, "", "")};
        row.extra = new RecordBundle();
        row.extra.primary = stop(ride.order[ride.board]);
        row.extra.secondary = stop(ride.order[ride.alight]);
        row.extra.entries = new ItemDescriptor[ride.alight - ride.board];
        for (int j = ride.board + 1; j <= ride.alight; j++) {
            row.extra.entries[j - ride.board - 1] = stop(ride.order[j]);
        }
        row.extra.count = ride.line.vehicle;
        Stop end = ride.order[ride.alight];
        long arrival = ride.departure + (long) (ride.alight - ride.board) * ride.line.run
                + walkSeconds(end.lat, end.lng, to.lat, to.lng);
        SectionList journey = new SectionList();
        journey.header = new Profile();
        journey.header.category = 3;
        journey.header.settings = new JourneyDuration();
        journey.header.settings.durationSeconds = (int) (arrival - leave);
        RowGroup section = new RowGroup();
        section.rows = new ConfigEntry[] {row(2), row, row(2)};
        journey.sections = new RowGroup[] {section};
        return journey;
    }

    /** Type 150: places whose words start with every word of the query, nearest the origin first,
     *  at most weight of them. */
    private ItemArray places(LabeledValue request) {
        String[] words = request.title.toLowerCase(Locale.ROOT).trim().split("\\s+");
        double lat = request.transform.origin.z;
        double lng = request.transform.origin.y;
        List<String[]> found = new ArrayList<>();
        for (String[] place : places) {
            List<String> names = Arrays.asList(place[0].toLowerCase(Locale.ROOT).split("[\\s,']+"));
            boolean all = !request.title.trim().isEmpty();
            for (String w : words) {
                all &= names.stream().anyMatch(n -> n.startsWith(w));
            }
            if (all) {
                found.add(place);
            }
        }
        found.sort(Comparator.comparingDouble(p -> meters(lat, lng,
                Double.parseDouble(p[2]), Double.parseDouble(p[3]))));
        ItemArray response = new ItemArray();
        response.elements = new ResourceInfo[Math.min(found.size(), request.weight)];
        for (int i = 0; i < response.elements.length; i++) {
            String[] p = found.get(i);
            ResourceInfo info = new ResourceInfo();
            info.title = p[0];
            info.summary = p[1];
            info.header = new DoubleVector();
            info.header.z = Double.parseDouble(p[2]);
            info.header.y = Double.parseDouble(p[3]);
            response.elements[i] = info;
        }
        return response;
    }
}
