/*
 * Sends a lookup for a location string as a request of type 150 and returns a task that maps the
 * decoded bytes through LocationResultConverter.
 */
package unnamed;

public class DirectionsRequester {
	public final RequestExecutor client;

	public RouteTask requestDirections(final String location) {
		// The location is the title; every transform and weight value below is a fixed constant
		// set the same way on each call.
		final LabeledValue request = new LabeledValue();
		request.title = location;
		request.transform = new Transform();
		request.transform.scale = new FloatVector();
		request.transform.scale.x = 0.0f;
		request.transform.scale.y = 0.0f;
		request.transform.scale.z = 0.0f;
		request.transform.anchor = new GridPoint();
		request.transform.anchor.row = 3600;
		request.transform.anchor.column = 4500;
		request.transform.opacity = 30.0f;
		request.transform.origin = new DoubleVector();
		request.transform.origin.z = 28.776156999999998D;
		request.transform.origin.y = 77.348539D;
		request.transform.origin.x = 280978.9182942425D;
		request.weight = 20;
		final DashRequest r = new DashRequest(150, request, new ProtoBytesDecoder());
		// The future wraps the request before it is handed to the client.
		final RequestFuture future = RequestFuture.create(r);
		client.enqueue(r);
		return Async.transform(future, new LocationResultConverter(this));
	}

	public DirectionsRequester(final RequestExecutor client) {
		this.client = client;
	}
}
