/*
 * Protocol-buffer-style container message holding eleven repeated fields: strings, and ten lists
 * of nested messages such as Point2, Segment and RouteRecord. mergeFrom reads tags until it gets 0
 * or an unknown tag cannot be skipped, and it appends each field's run of elements to what the
 * array already holds. writeTo emits the fields in field-number order, skipping null arrays and
 * null elements. computeSerializedSize applies the same tests, so a change to any one of the three
 * methods must be mirrored in the others.
 */
package unnamed;

public final class Feed extends MessageNano {
    /**
     * Field numbers do not follow declaration order: strings 1, points 2, segments 4, routes 5,
     * spans 6, bounds 7, paths 8, elements 9, entries 10, tags 11, labels 12; each array starts as
     * a shared zero-length array rather than null.
     */
    public String[] strings = ArrayFieldUtil.EMPTY_STRING_ARRAY;
    public Point2[] points = Point2.emptyArray();
    public ScaledMeasure[] elements = ScaledMeasure.getEmptyArray();
    public RouteNameRef[] entries = RouteNameRef.getEmptyArray();
    private Segment[] segments = Segment.emptyArray();
    public PackedIntList[] paths = PackedIntList.getEmptyArray();
    public RouteRecord[] routes = RouteRecord.getEmptyArray();
    public RenderStyle[] spans = RenderStyle.getEmptyArray();
    public Stop[] bounds = Stop.getEmptyArray();
    public FloatMeasure[] tags = FloatMeasure.getEmptyArray();
    public Indices[] labels = Indices.getEmptyArray();

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        // Each pass reads one tag and dispatches on its full value, field number and wire type
        // together; every handled case continues, and only tag 0 or an unskippable tag reaches the
        // return.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // 10 is field 1 with the length-delimited wire type (1 << 3 | 2).
                case 10: {
                    // length is the helper's count of elements in this run; the first element's
                    // tag has already been consumed by the outer readTag.
                    int length = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 10);
                    // A null array, which is possible because the field is public, is treated as
                    // empty.
                    int i = this.strings == null ? 0 : this.strings.length;
                    // Merging appends: with 2 strings held and a run of 3, the new array has 5
                    // slots and the old 2 are copied to the front.
                    String[] newStrings = new String[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.strings, 0, newStrings, 0, i);
                    }
                    // Every element but the last is followed by readTag, which consumes the
                    // repeated tag of the next element; in the example, indexes 2 and 3 take this
                    // path.
                    while (i < newStrings.length - 1) {
                        newStrings[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    // The last element, index 4 in the example, is read without readTag, so the
                    // tag after the run is left for the outer loop to dispatch.
                    newStrings[i] = input.readString();
                    // The field is swapped only after the whole run is read, so an exception
                    // mid-run leaves the previous array in place.
                    this.strings = newStrings;
                    continue;
                }
                // 18 is field 2; each element gets a fresh Point2 that readMessage fills, with the
                // same append and tag-consuming steps as the strings case.
                case 18: {
                    int length = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 18);
                    int i = this.points == null ? 0 : this.points.length;
                    Point2[] newPoints = new Point2[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.points, 0, newPoints, 0, i);
                    }
                    while (i < newPoints.length - 1) {
                        newPoints[i] = new Point2();
                        input.readMessage(newPoints[i]);
                        input.readTag();
                        i++;
                    }
                    newPoints[i] = new Point2();
                    input.readMessage(newPoints[i]);
                    this.points = newPoints;
                    continue;
                }
                // 34 is field 4, decoded into the private segments array by the same steps.
                case 34: {
                    int length = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 34);
                    int i = this.segments == null ? 0 : this.segments.length;
                    Segment[] newSegments = new Segment[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.segments, 0, newSegments, 0, i);
                    }
                    while (i < newSegments.length - 1) {
                        newSegments[i] = new Segment();
                        input.readMessage(newSegments[i]);
                        input.readTag();
                        i++;
                    }
                    newSegments[i] = new Segment();
                    input.readMessage(newSegments[i]);
                    this.segments = newSegments;
                    continue;
                }
                // 42 is field 5; RouteRecord elements are appended to routes.
                case 42: {
                    int length = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 42);
                    int i = this.routes == null ? 0 : this.routes.length;
                    RouteRecord[] newRoutes = new RouteRecord[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.routes, 0, newRoutes, 0, i);
                    }
                    while (i < newRoutes.length - 1) {
                        newRoutes[i] = new RouteRecord();
                        input.readMessage(newRoutes[i]);
                        input.readTag();
                        i++;
                    }
                    newRoutes[i] = new RouteRecord();
                    input.readMessage(newRoutes[i]);
                    this.routes = newRoutes;
                    continue;
                }
                // 50 is field 6; RenderStyle elements are appended to spans.
                case 50: {
                    int length = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 50);
                    int i = this.spans == null ? 0 : this.spans.length;
                    RenderStyle[] newSpans = new RenderStyle[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.spans, 0, newSpans, 0, i);
                    }
                    while (i < newSpans.length - 1) {
                        newSpans[i] = new RenderStyle();
                        input.readMessage(newSpans[i]);
                        input.readTag();
                        i++;
                    }
                    newSpans[i] = new RenderStyle();
                    input.readMessage(newSpans[i]);
                    this.spans = newSpans;
                    continue;
                }
                // Tag 58 is field 7, Stop messages stored in bounds.
                case 58: {
                    // The tag value follows from 7 << 3 | 2 = 58; the run is appended to bounds
                    // like the other message lists.
                    int length = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 58);
                    int i = this.bounds == null ? 0 : this.bounds.length;
                    Stop[] newBounds = new Stop[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.bounds, 0, newBounds, 0, i);
                    }
                    while (i < newBounds.length - 1) {
                        newBounds[i] = new Stop();
                        input.readMessage(newBounds[i]);
                        input.readTag();
                        i++;
                    }
                    newBounds[i] = new Stop();
                    input.readMessage(newBounds[i]);
                    this.bounds = newBounds;
                    continue;
                }
                // 66 is field 8; PackedIntList elements are appended to paths.
                case 66: {
                    int length = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 66);
                    int i = this.paths == null ? 0 : this.paths.length;
                    PackedIntList[] newPaths = new PackedIntList[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.paths, 0, newPaths, 0, i);
                    }
                    while (i < newPaths.length - 1) {
                        newPaths[i] = new PackedIntList();
                        input.readMessage(newPaths[i]);
                        input.readTag();
                        i++;
                    }
                    newPaths[i] = new PackedIntList();
                    input.readMessage(newPaths[i]);
                    this.paths = newPaths;
                    continue;
                }
                // 74 is field 9; elements is declared third but holds field 9, so its case sits
                // here in numeric order.
                case 74: {
                    int length = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 74);
                    int i = this.elements == null ? 0 : this.elements.length;
                    ScaledMeasure[] newElements = new ScaledMeasure[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.elements, 0, newElements, 0, i);
                    }
                    while (i < newElements.length - 1) {
                        newElements[i] = new ScaledMeasure();
                        input.readMessage(newElements[i]);
                        input.readTag();
                        i++;
                    }
                    newElements[i] = new ScaledMeasure();
                    input.readMessage(newElements[i]);
                    this.elements = newElements;
                    continue;
                }
                // 82 is field 10; RouteNameRef elements are appended to entries.
                case 82: {
                    int length = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 82);
                    int i = this.entries == null ? 0 : this.entries.length;
                    RouteNameRef[] newEntries = new RouteNameRef[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.entries, 0, newEntries, 0, i);
                    }
                    while (i < newEntries.length - 1) {
                        newEntries[i] = new RouteNameRef();
                        input.readMessage(newEntries[i]);
                        input.readTag();
                        i++;
                    }
                    newEntries[i] = new RouteNameRef();
                    input.readMessage(newEntries[i]);
                    this.entries = newEntries;
                    continue;
                }
                // 90 is field 11; FloatMeasure elements are appended to tags.
                case 90: {
                    int length = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 90);
                    int i = this.tags == null ? 0 : this.tags.length;
                    FloatMeasure[] newTags = new FloatMeasure[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.tags, 0, newTags, 0, i);
                    }
                    while (i < newTags.length - 1) {
                        newTags[i] = new FloatMeasure();
                        input.readMessage(newTags[i]);
                        input.readTag();
                        i++;
                    }
                    newTags[i] = new FloatMeasure();
                    input.readMessage(newTags[i]);
                    this.tags = newTags;
                    continue;
                }
                // 98 is field 12, the highest field number this message reads.
                case 98: {
                    int length = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 98);
                    int i = this.labels == null ? 0 : this.labels.length;
                    Indices[] newLabels = new Indices[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.labels, 0, newLabels, 0, i);
                    }
                    while (i < newLabels.length - 1) {
                        newLabels[i] = new Indices();
                        input.readMessage(newLabels[i]);
                        input.readTag();
                        i++;
                    }
                    newLabels[i] = new Indices();
                    input.readMessage(newLabels[i]);
                    this.labels = newLabels;
                    continue;
                }
                // Any other tag goes to skipField, including a known field number that arrives
                // with a different wire type; true keeps parsing, and false breaks out to return
                // this.
                default:
                    if (!input.skipField(tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    /**
     * cachedSize starts at -1, which no real byte count can equal.
     */
    public Feed() {
        cachedSize = -1;
    }

    /**
     * Writes fields in increasing field-number order, whatever order they are declared in, with
     * each array element as its own tagged entry.
     */
    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        int i;
        int labelIndex = 0;
        // Strings go out with writeString under field 1; a null element is neither written nor
        // counted by computeSerializedSize.
        if (this.strings != null && this.strings.length > 0) {
            for (i = 0; i < this.strings.length; i++) {
                String string = this.strings[i];
                if (string != null) {
                    output.writeString(1, string);
                }
            }
        }
        // Each non-null Point2 is written as a separate field-2 message; the whole array is
        // skipped when null or empty.
        if (this.points != null && this.points.length > 0) {
            for (i = 0; i < this.points.length; i++) {
                Point2 point2 = this.points[i];
                if (point2 != null) {
                    output.writeMessage(2, point2);
                }
            }
        }
        // The private segments array, filled only by mergeFrom within this class, is written as
        // field 4.
        if (this.segments != null && this.segments.length > 0) {
            for (i = 0; i < this.segments.length; i++) {
                Segment segment = this.segments[i];
                if (segment != null) {
                    output.writeMessage(4, segment);
                }
            }
        }
        if (this.routes != null && this.routes.length > 0) {
            for (i = 0; i < this.routes.length; i++) {
                RouteRecord route = this.routes[i];
                if (route != null) {
                    output.writeMessage(5, route);
                }
            }
        }
        if (this.spans != null && this.spans.length > 0) {
            for (i = 0; i < this.spans.length; i++) {
                RenderStyle renderStyle = this.spans[i];
                if (renderStyle != null) {
                    output.writeMessage(6, renderStyle);
                }
            }
        }
        if (this.bounds != null && this.bounds.length > 0) {
            for (i = 0; i < this.bounds.length; i++) {
                Stop stop = this.bounds[i];
                if (stop != null) {
                    output.writeMessage(7, stop);
                }
            }
        }
        if (this.paths != null && this.paths.length > 0) {
            for (i = 0; i < this.paths.length; i++) {
                PackedIntList packedIntList = this.paths[i];
                if (packedIntList != null) {
                    output.writeMessage(8, packedIntList);
                }
            }
        }
        // elements goes out as field 9, between paths and entries, following the field numbers
        // rather than the declarations.
        if (this.elements != null && this.elements.length > 0) {
            for (i = 0; i < this.elements.length; i++) {
                ScaledMeasure element = this.elements[i];
                if (element != null) {
                    output.writeMessage(9, element);
                }
            }
        }
        if (this.entries != null && this.entries.length > 0) {
            for (i = 0; i < this.entries.length; i++) {
                RouteNameRef entry = this.entries[i];
                if (entry != null) {
                    output.writeMessage(10, entry);
                }
            }
        }
        if (this.tags != null && this.tags.length > 0) {
            for (i = 0; i < this.tags.length; i++) {
                FloatMeasure floatMeasure = this.tags[i];
                if (floatMeasure != null) {
                    output.writeMessage(11, floatMeasure);
                }
            }
        }
        // Uses a while loop with labelIndex instead of i, but visits the same indexes 0 to length
        // - 1 and skips nulls the same way.
        if (this.labels != null && this.labels.length > 0) {
            while (labelIndex < this.labels.length) {
                Indices indices = this.labels[labelIndex];
                if (indices != null) {
                    output.writeMessage(12, indices);
                }
                labelIndex++;
            }
        }
        // super.writeTo runs after all eleven fields, so whatever it writes follows them.
        super.writeTo(output);
    }

    /**
     * Must count exactly the bytes writeTo produces, so every branch skips the same null arrays
     * and null elements.
     */
    @Override
    protected final int computeSerializedSize() {
        int i;
        int labelIndex = 0;
        // The total starts from the superclass size, and each field's share is added on top.
        int serializedSize = super.computeSerializedSize();
        // Field 1 is counted as the strings' encoded sizes plus one tag byte each, since tag 10 is
        // below 128 and fits in a single varint byte; three non-null strings add their three sizes
        // plus 3.
        if (this.strings != null && this.strings.length > 0) {
            int dataSize = 0;
            int count = 0;
            for (i = 0; i < this.strings.length; i++) {
                String str = this.strings[i];
                if (str != null) {
                    count++;
                    dataSize += CodedOutputWriter.computeStringSize(str);
                }
            }
            // One tag byte per non-null string.
            serializedSize = (serializedSize + dataSize) + (count * 1);
        }
        // Message fields pass their field number to computeMessageSize, unlike the strings branch,
        // which adds its tag bytes itself.
        if (this.points != null && this.points.length > 0) {
            for (i = 0; i < this.points.length; i++) {
                Point2 point2 = this.points[i];
                if (point2 != null) {
                    serializedSize += CodedOutputWriter.computeMessageSize(2, point2);
                }
            }
        }
        if (this.segments != null && this.segments.length > 0) {
            for (i = 0; i < this.segments.length; i++) {
                Segment segment = this.segments[i];
                if (segment != null) {
                    serializedSize += CodedOutputWriter.computeMessageSize(4, segment);
                }
            }
        }
        if (this.routes != null && this.routes.length > 0) {
            for (i = 0; i < this.routes.length; i++) {
                RouteRecord route = this.routes[i];
                if (route != null) {
                    serializedSize += CodedOutputWriter.computeMessageSize(5, route);
                }
            }
        }
        if (this.spans != null && this.spans.length > 0) {
            for (i = 0; i < this.spans.length; i++) {
                RenderStyle renderStyle = this.spans[i];
                if (renderStyle != null) {
                    serializedSize += CodedOutputWriter.computeMessageSize(6, renderStyle);
                }
            }
        }
        if (this.bounds != null && this.bounds.length > 0) {
            for (i = 0; i < this.bounds.length; i++) {
                Stop stop = this.bounds[i];
                if (stop != null) {
                    serializedSize += CodedOutputWriter.computeMessageSize(7, stop);
                }
            }
        }
        if (this.paths != null && this.paths.length > 0) {
            for (i = 0; i < this.paths.length; i++) {
                PackedIntList packedIntList = this.paths[i];
                if (packedIntList != null) {
                    serializedSize += CodedOutputWriter.computeMessageSize(8, packedIntList);
                }
            }
        }
        if (this.elements != null && this.elements.length > 0) {
            for (i = 0; i < this.elements.length; i++) {
                ScaledMeasure element = this.elements[i];
                if (element != null) {
                    serializedSize += CodedOutputWriter.computeMessageSize(9, element);
                }
            }
        }
        if (this.entries != null && this.entries.length > 0) {
            for (i = 0; i < this.entries.length; i++) {
                RouteNameRef entry = this.entries[i];
                if (entry != null) {
                    serializedSize += CodedOutputWriter.computeMessageSize(10, entry);
                }
            }
        }
        if (this.tags != null && this.tags.length > 0) {
            for (i = 0; i < this.tags.length; i++) {
                FloatMeasure floatMeasure = this.tags[i];
                if (floatMeasure != null) {
                    serializedSize += CodedOutputWriter.computeMessageSize(11, floatMeasure);
                }
            }
        }
        // Same while-loop form as in writeTo, over the same indexes.
        if (this.labels != null && this.labels.length > 0) {
            while (labelIndex < this.labels.length) {
                Indices indices = this.labels[labelIndex];
                if (indices != null) {
                    serializedSize += CodedOutputWriter.computeMessageSize(12, indices);
                }
                labelIndex++;
            }
        }
        return serializedSize;
    }
}
