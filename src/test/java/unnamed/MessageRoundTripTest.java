package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageRoundTripTest {

    @Test
    public void feedWithEveryFieldSurvivesWriteAndRead() {
        Feed feed = new Feed();
        feed.strings = new String[] {"", "Central", "Ünïcode"};
        Point2 point = new Point2();
        point.type = 4;
        feed.points = new Point2[] {point};
        ScaledMeasure poi = new ScaledMeasure();
        poi.index = 1;
        poi.scale = 28_600_000;
        poi.offset = -77_200_000;
        feed.elements = new ScaledMeasure[] {poi};
        RouteNameRef ref = new RouteNameRef();
        ref.nameIndex = 2;
        ref.latE6 = 28_610_000;
        ref.lngE6 = 77_210_000;
        feed.entries = new RouteNameRef[] {ref};
        PackedIntList path = new PackedIntList();
        path.values = new int[] {0, 300, -5, 70_000};
        feed.paths = new PackedIntList[] {path};
        RouteRecord trip = new RouteRecord();
        trip.kind = 1;
        trip.direction = 1;
        trip.stopsIndex = 3;
        trip.startTime = 21_600;
        trip.offsetsIndex = 4;
        trip.timesIndex = 5;
        trip.headsign = 2;
        Position block = new Position();
        block.left = 21_600;
        block.top = 86_400;
        block.right = 900;
        trip.repeats = new Position[] {block, block};
        feed.routes = new RouteRecord[] {trip};
        RenderStyle line = new RenderStyle();
        line.style = 0;
        line.color = 1;
        line.colorMask = 0xFF0000;
        line.pointIndices = new int[] {0};
        line.pointValues = new int[] {0, 1};
        line.mode = 1;
        feed.spans = new RenderStyle[] {line};
        Sensor stop = new Sensor();
        stop.type = 7;
        stop.count = 1;
        stop.minValue = 28_600_000;
        stop.maxValue = 77_200_000;
        stop.precision = 2;
        feed.bounds = new Sensor[] {stop};
        FloatMeasure gps = new FloatMeasure();
        gps.kind = 1;
        gps.scale = 3;
        feed.tags = new FloatMeasure[] {gps};
        Indices edge = new Indices();
        edge.start = 1;
        edge.count = 2;
        edge.packedValues = new int[] {60, 90};
        edge.packedWeights = new int[] {0, 1};
        feed.labels = new Indices[] {edge};

        byte[] bytes = MessageNano.toByteArray(feed);
        Feed read = MessageNano.mergeFrom(new Feed(), bytes);

        assertArrayEquals(feed.strings, read.strings);
        assertEquals(4, read.points[0].type);
        assertEquals(-77_200_000, read.elements[0].offset);
        assertEquals(77_210_000, read.entries[0].lngE6);
        assertArrayEquals(path.values, read.paths[0].values);
        RouteRecord readTrip = read.routes[0];
        assertEquals(1, readTrip.kind);
        assertEquals(1, readTrip.direction);
        assertEquals(21_600, readTrip.startTime);
        assertEquals(5, readTrip.timesIndex);
        assertEquals(2, readTrip.repeats.length);
        assertEquals(900, readTrip.repeats[1].right);
        assertEquals(0xFF0000, read.spans[0].colorMask);
        assertArrayEquals(new int[] {0, 1}, read.spans[0].pointValues);
        assertEquals(1, read.spans[0].mode);
        assertEquals(2, read.bounds[0].precision);
        assertEquals(3, read.tags[0].scale);
        assertArrayEquals(new int[] {60, 90}, read.labels[0].packedValues);
        assertArrayEquals(bytes, MessageNano.toByteArray(read));
    }

    @Test
    public void unpackedRepeatedFieldAndUnknownFieldsAreRead() {
        // Field 1 unpacked (tag 8) twice, an unknown varint field 9, an unknown fixed32 field 10,
        // then field 1 packed (tag 10) with 3 and 300.
        byte[] bytes = {8, 1, 8, 2, 72, 5, 85, 1, 2, 3, 4, 10, 3, 3, (byte) 0xAC, 2};
        PackedIntList list = MessageNano.mergeFrom(new PackedIntList(), bytes);
        assertArrayEquals(new int[] {1, 2, 3, 300}, list.values);
    }

    @Test
    public void requestAndResponseRoundTrip() {
        ClientPropertiesRequest request = new ClientPropertiesRequest();
        request.clientName = "gnobu";
        request.sdkVersion = "35";
        request.mccMnc = "404-10";
        request.enabled = true;
        ClientPropertiesRequest readRequest =
                MessageNano.mergeFrom(new ClientPropertiesRequest(), MessageNano.toByteArray(request));
        assertEquals("gnobu", readRequest.clientName);
        assertEquals("404-10", readRequest.mccMnc);
        assertEquals(true, readRequest.enabled);

        ClientPropertiesResponse response = new ClientPropertiesResponse();
        response.keys = "hi";
        response.values = "IN";
        ClientPropertiesResponse readResponse = (ClientPropertiesResponse)
                new DefaultResponseParser().parse(MessageNano.toByteArray(response));
        assertEquals("hi", readResponse.keys);
        assertEquals("IN", readResponse.values);
    }
}
