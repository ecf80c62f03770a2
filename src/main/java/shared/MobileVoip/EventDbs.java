package shared.MobileVoip;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The app's event log, kept in memory in the order the events were added.
 */
public class EventDbs
{
	public static final EventDbs instance = new EventDbs();

	public enum EventType
	{
		Application
	}

	public static class Event
	{
		public final EventType Type;
		public final Date Time;
		public final String Text;

		Event(EventType type, Date time, String text)
		{
			Type = type;
			Time = time;
			Text = text;
		}
	}

	/**
	 * Never trimmed. Every Add keeps its entry for the life of the process, in the one list shared
	 * through instance.
	 */
	final List<Event> events = new ArrayList<Event>();

	/**
	 * Synchronized, so concurrent calls append one at a time and the list order is the call order.
	 */
	public synchronized void Add(EventType type, String text)
	{
		events.add(new Event(type, new Date(), text));
	}
}
