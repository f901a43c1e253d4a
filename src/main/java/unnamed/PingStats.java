/*
 * Holds monitoring and session state in one object: bounded round-trip time histories with a
 * running maximum and average, a bounded list of ping replies with a derived failure count,
 * channels created on demand by id, result lists kept per store with the time each was stored, and
 * many plain properties. addRtt, addSecondaryRtt and addReply run under the object's lock and
 * update the last value, the history and the derived figures together. The copy methods take
 * snapshots under that same lock, while the plain getters return the live collections. reset
 * clears most collections, and resetCounters zeroes the event counters separately.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.integrity.ChainedCheckedException;
import org.icmp4j.d_2;

public class PingStats {
	public boolean enabled = false;	
	public long startTime;
	private long lastRtt;
	private long lastSecondaryRtt;	
	private long maxRtt;
	private long maxSecondaryRtt;
	private long avgRtt;
	private long avgSecondaryRtt;
	long timeoutCount;
	long errorCount;
	long retryCount;
	long dropCount;
	/**
	 * Most recent primary samples, oldest first, capped at maxHistory by addRtt; because it is
	 * public, callers can reach the live list without taking the lock.
	 */
	public ArrayList<Long> rttHistory = new ArrayList<>();
	public ArrayList<Long> secondaryRttHistory = new ArrayList<>();	
	/**
	 * Most recent replies, oldest first, capped at maxReplies by addReply; setReplies can swap in
	 * another list.
	 */
	ArrayList<d_2> pingReplies = new ArrayList<>();
	/**
	 * Set by addReply from reply.i() under the rules described there, or directly by setLastTtl.
	 */
	int lastTtl;
	/**
	 * Kept apart from pingReplies: addReply never touches it, and only the recent-replies
	 * accessors read or replace it.
	 */
	ArrayList<d_2> replyBuffer = new ArrayList<>();
	int replyCount;
	/**
	 * Upper bound on both RTT histories; when a new sample pushes a list past 300, its oldest
	 * entry is dropped.
	 */
	int maxHistory = 300;
	/**
	 * Upper bound on pingReplies, enforced the same way by addReply.
	 */
	int maxReplies = 300;
	String host;
	String label = "";
	float loadFactor;
	float lowLoad;
	float highLoad;
	long sendTime;
	long receiveTime;
	long endTime;
	long totalTime;
	float ratio;
	float scale;	
	ArrayList<TransferProgress> items = new ArrayList<TransferProgress>();
	Context config;
	Address handler;
	String sessionId;
	String token;
	String apiKey;
	boolean paused = false;
	/**
	 * Recomputed by each addReply as the number of retained replies whose i() is zero; a value set
	 * through setFailureCount lasts only until the next reply.
	 */
	int failureCount = 0;
	ArrayList<CapacityCounter> counters = new ArrayList<>();
	// channels by id
	private HashMap<Integer, Channel> channels = new HashMap<>();
	private HashMap<Integer, String> idNames = new HashMap<>();
	private HashMap<Integer, String> idLabels = new HashMap<>();
	HashMap<Integer, String> idValues = new HashMap<>();
	HashMap<Integer, String> idTags = new HashMap<>();
	public ArrayList<SampleSeries> seriesList = new ArrayList<>();
	SampleSeries defaultSeries;
	SampleSeries pendingSeries = null;
	ArrayList<TransferProgress> rules = new ArrayList<>();
	ArrayList<String> names = new ArrayList<>();
	ArrayList<String> tags = new ArrayList<>();
	HashMap<String, Binding> bindings = new HashMap<>();
	String userName;
	String password;
	List<TreeItem> filters = new ArrayList<>();
	/**
	 * Values for mode, which starts at MODE_OFF (0); setMode accepts any int without checking it
	 * against these.
	 */
	public static int MODE_OFF = 0;
	public static int MODE_ON = 1;	
	public static int MODE_AUTO = 2;
	int mode = MODE_OFF;
	MainWindow connection;
	TabObject target;
	ArrayList<Message2> results = new ArrayList<>();
	/**
	 * Result lists per store name; putResults also records the store's time in timestamps.
	 */
	HashMap<String, ArrayList<Message2>> resultsByKey = new HashMap<>();
	// time each result list was stored
	HashMap<String, Long> timestamps = new HashMap<>();	
	/**
	 * Per-key values, set and read only through putValue and getValue; reset leaves them in place.
	 */
	HashMap<String, OptionParser> valuesByKey = new HashMap<>();	
	String lastLabel;
	public String hostName;
	public String userId;
	public String domain;
	public String path;
	public String title;
	public String description;
	public String url;
	public String version;
	public ArrayList<StatsEntry> entries = new ArrayList<>();
	public float minValue;
	public float maxValue;
	public float meanValue;
	public float lastValue;
	public float peakValue;
	public float lowValue;
	public float highValue;
	public float limit = -1.0F;
	
	public void putValue(String key, OptionParser value) {
		valuesByKey.put(key, value);
	}
	
	public OptionParser getValue(String key) {
		return valuesByKey.get(key);
	}
	
	/**
	 * Replaces any earlier list for the same store and overwrites that store's time with the
	 * current wall-clock milliseconds.
	 */
	public void putResults(String store, ArrayList<Message2> results) {
		resultsByKey.put(store, results);
		timestamps.put(store, System.currentTimeMillis());
	}	
	
	/**
	 * Drops only the list; the store's time stays in timestamps, so getResultsTimestamp can still
	 * return it.
	 */
	public void removeResults(String store) {
		resultsByKey.remove(store);
	}
	
	public ArrayList<Message2> getResultsFor(String store) {
		return resultsByKey.get(store);
	}
	
	/**
	 * Returns null for a store that was never passed to putResults.
	 */
	public Long getResultsTimestamp(String store) {
		return timestamps.get(store);
	}
	
	/**
	 * Like removeResults, this leaves every stored time in place.
	 */
	public void clearResults() {
		resultsByKey.clear();
	}
	
	/**
	 * Scans the whole list without stopping at a match, so when several series share a label the
	 * last one wins; returns null when none matches, including when label is null.
	 */
	public SampleSeries findSeries(String label) {
		SampleSeries result = null;
		ChainedCheckedException[] aux = sharedState;
		SampleSeries series;
		Iterator<SampleSeries> it = seriesList.iterator();
		while (it.hasNext()) {
			series = it.next();
			if (series.getLabel().equals(label)) {
				result = series;
			}
			if (aux != null) {
				break;
			}
		}
		return result;
	}	
	
	/**
	 * Never returns null: an unknown id gets a new Channel with that id, stored so later calls for
	 * the same id return the same object; the lock stops two concurrent calls from creating two
	 * channels for one id.
	 */
	public synchronized Channel getChannel(int id) {
		Channel result = channels.get(id);
		if (result == null) {
			result = new Channel();
			result.setId(id);
			channels.put(id, result);
		}
		return result;
	}
	
	/**
	 * Unlike getChannel, checks for the id without creating an entry.
	 */
	public synchronized boolean hasChannel(int id) {
		return channels.containsKey(id);
	}
	
	public synchronized void removeChannel(int id) {
		channels.remove(id);
	}
	
	/**
	 * Returns the live map without taking the lock; copyChannels gives a shallow snapshot under
	 * the lock, whose Channel objects are still shared.
	 */
	public HashMap<Integer, Channel> getChannels() {
		return channels;
	}
	
	public synchronized HashMap<Integer, Channel> copyChannels() {
		return (HashMap<Integer, Channel>)channels.clone();
	}
	
	/**
	 * Empties the histories, replies, items, channels, id maps, rules, names, tags and bindings.
	 * It clears every series before dropping them from seriesList, so other holders of those
	 * series see them empty, and it clears defaultSeries separately because that series need not
	 * be in the list. Kept: lastRtt, maxRtt, avgRtt and the other scalars, the four counters,
	 * results, timestamps, values and replyBuffer.
	 */
	public synchronized void reset() {
		ChainedCheckedException[] aux = sharedState;
		pingReplies.clear();
		rttHistory.clear();
		secondaryRttHistory.clear();
		items.clear();
		channels.clear();
		idNames.clear();
		idValues.clear();
		idTags.clear();
		idLabels.clear();
		rules.clear();
		names.clear();
		tags.clear();
		bindings.clear();
		for (SampleSeries series: seriesList) {
			if (series != null) {
				series.clear();
			}
			if (aux != null) {
				break;
			}
		}
		if (defaultSeries != null) {
			defaultSeries.clear();
		}
		seriesList.clear();
	}

	public long getLastRtt() {
		return lastRtt;
	}

	/**
	 * Appends the sample, trims the oldest past maxHistory, raises maxRtt if the sample is larger,
	 * then recomputes avgRtt as the truncated mean of the retained window. Example: a window of
	 * 10, 20, 25 gives 55 / 3 = 18. maxRtt covers every sample since it was last set, not just the
	 * window, and starts at 0.
	 */
	public synchronized void addRtt(long lastRtt) {
		ChainedCheckedException[] aux = sharedState;
		this.lastRtt = lastRtt;
		this.rttHistory.add(this.lastRtt);
		if (this.rttHistory.size() > maxHistory) {
			this.rttHistory.remove(0);
		}
		if (this.lastRtt > maxRtt) {
			this.maxRtt = this.lastRtt;
		}
		long totalRtt = 0;
		for (Long rtt: this.rttHistory) {
			totalRtt = totalRtt + rtt;
			if (aux != null) {
				break;
			}
		}
		// The list has just received a sample, so the divisor is at least one.
		this.avgRtt = totalRtt / rttHistory.size();
	}
	
	public long getLastSecondaryRtt() {
		return lastSecondaryRtt;
	}
	
	/**
	 * Appends the reply, trims the oldest past maxReplies, updates lastTtl, then recounts
	 * failureCount over the whole retained list. While not paused, lastTtl takes reply.i() only
	 * when reply.c() is true; while paused, only when reply.i() is positive; otherwise lastTtl
	 * keeps its old value. Example: retained i() values 0, 64, 0 give a failureCount of 2.
	 */
	public synchronized void addReply(d_2 reply) {
		ChainedCheckedException[] aux = sharedState;
		this.pingReplies.add(reply);
		if (this.pingReplies.size() > maxReplies) {
			this.pingReplies.remove(0);
		}
		if (!paused) {
			if (reply.c()) {
				lastTtl = reply.i();
			}
		} else if (reply.i() > 0) {
			lastTtl = reply.i();
		}
		int value = 0;
		for (d_2 ping: pingReplies) {
			if (ping.i() == 0) {
				value++;
			}
			if (aux != null) {
				break;
			}
		}
		failureCount = value;
	}
	
	/**
	 * Same steps as addRtt, applied to the secondary history, maxSecondaryRtt and avgSecondaryRtt;
	 * the two series share maxHistory and nothing else.
	 */
	public synchronized void addSecondaryRtt(long lastRtt) {
		ChainedCheckedException[] aux = sharedState;
		this.lastSecondaryRtt = lastRtt;
		this.secondaryRttHistory.add(this.lastSecondaryRtt);
		if (this.secondaryRttHistory.size() > maxHistory) {
			this.secondaryRttHistory.remove(0);
		}
		if (this.lastSecondaryRtt > maxSecondaryRtt) {
			this.maxSecondaryRtt = this.lastSecondaryRtt;
		}
		long totalRtt = 0;
		for (Long rtt: this.secondaryRttHistory) {
			totalRtt = totalRtt + rtt;
			if (aux != null) {
				break;
			}
		}
		this.avgSecondaryRtt = totalRtt / secondaryRttHistory.size();
	}	
	
	/**
	 * Returns the live list that addRtt changes under the lock; copyRttHistory gives a snapshot
	 * taken under that lock.
	 */
	public ArrayList<Long> getRttHistory() {
		return rttHistory;
	}	
	
	public synchronized ArrayList<Long> copyRttHistory() {
		ArrayList<Long> result = new ArrayList<>();
		result.addAll(rttHistory);
		return result;
	}
	
	public synchronized ArrayList<Long> copySecondaryRttHistory() {
		ArrayList<Long> result = new ArrayList<>();
		result.addAll(secondaryRttHistory);
		return result;
	}	
	
	/**
	 * Snapshot taken under the lock; the list is new, but the reply objects in it are shared.
	 */
	public synchronized ArrayList<d_2> copyReplies() {
		ArrayList<d_2> result = new ArrayList<>();
		result.addAll(pingReplies);
		return result;
	}
	
	public ArrayList<d_2> getReplies() {
		return pingReplies;
	}
	
	/**
	 * Replaces the list that addReply appends to and trims; the old list is no longer updated.
	 */
	public void setReplies(ArrayList<d_2> pingReplies) {
		this.pingReplies = pingReplies;
	}	
	
	/**
	 * Zeroes the drop, retry, error and timeout counters without taking the lock; reset does not
	 * touch them.
	 */
	public void resetCounters() {
		this.dropCount = 0;
		this.retryCount = 0;
		this.errorCount = 0;
		this.timeoutCount = 0;
	}

	public ArrayList<Long> getSecondaryRttHistory() {
		return secondaryRttHistory;
	}

	/**
	 * addSecondaryRtt appends to and trims whatever list is set here.
	 */
	public void setSecondaryRttHistory(ArrayList<Long> secondaryRttHistory) {
		this.secondaryRttHistory = secondaryRttHistory;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public long getTimeoutCount() {
		return timeoutCount;
	}

	public void setTimeoutCount(long timeoutCount) {
		this.timeoutCount = timeoutCount;
	}

	public long getErrorCount() {
		return errorCount;
	}

	public void setErrorCount(long errorCount) {
		this.errorCount = errorCount;
	}

	public long getRetryCount() {
		return retryCount;
	}

	public void setRetryCount(long retryCount) {
		this.retryCount = retryCount;
	}

	public long getDropCount() {
		return dropCount;
	}

	public void setDropCount(long dropCount) {
		this.dropCount = dropCount;
	}

	public float getLoadFactor() {
		return loadFactor;
	}

	public void setLoadFactor(float loadFactor) {
		this.loadFactor = loadFactor;
	}

	public long getSendTime() {
		return sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public float getRatio() {
		return ratio;
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
	}

	public float getLowLoad() {
		return lowLoad;
	}

	public void setLowLoad(float lowLoad) {
		this.lowLoad = lowLoad;
	}

	public float getHighLoad() {
		return highLoad;
	}

	public void setHighLoad(float highLoad) {
		this.highLoad = highLoad;
	}

	public int getLastTtl() {
		return lastTtl;
	}

	public void setLastTtl(int lastTtl) {
		this.lastTtl = lastTtl;
	}

	public ArrayList<TransferProgress> getItems() {
		return items;
	}

	public void setItems(ArrayList<TransferProgress> items) {
		this.items = items;
	}

	public Context getConfig() {
		return config;
	}

	public void setConfig(Context config) {
		this.config = config;
	}

	public Address getHandler() {
		return handler;
	}

	public void setHandler(Address handler) {
		this.handler = handler;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public int getFailureCount() {
		return failureCount;
	}

	public void setFailureCount(int failureCount) {
		this.failureCount = failureCount;
	}

	public ArrayList<CapacityCounter> getCounters() {
		return counters;
	}

	public void setCounters(ArrayList<CapacityCounter> counters) {
		this.counters = counters;
	}

	/**
	 * Reads the size without taking the lock.
	 */
	public int getChannelCount() {
		return channels.size();
	}

	public HashMap<Integer, String> getIdNames() {
		return idNames;
	}

	public void setIdNames(
			HashMap<Integer, String> idNames) {
		this.idNames = idNames;
	}

	public HashMap<Integer, String> getIdLabels() {
		return idLabels;
	}

	public void setIdLabels(
			HashMap<Integer, String> idLabels) {
		this.idLabels = idLabels;
	}

	public long getMaxRtt() {
		return maxRtt;
	}

	public void setMaxRtt(long maxRtt) {
		this.maxRtt = maxRtt;
	}

	public long getMaxSecondaryRtt() {
		return maxSecondaryRtt;
	}

	public void setMaxSecondaryRtt(long maxSecondaryRtt) {
		this.maxSecondaryRtt = maxSecondaryRtt;
	}

	public long getAvgRtt() {
		return avgRtt;
	}

	public void setAvgRtt(long avgRtt) {
		this.avgRtt = avgRtt;
	}

	public long getAvgSecondaryRtt() {
		return avgSecondaryRtt;
	}

	public void setAvgSecondaryRtt(long avgSecondaryRtt) {
		this.avgSecondaryRtt = avgSecondaryRtt;
	}

	public HashMap<Integer, String> getIdValues() {
		return idValues;
	}

	public void setIdValues(HashMap<Integer, String> idValues) {
		this.idValues = idValues;
	}

	public HashMap<Integer, String> getIdTags() {
		return idTags;
	}

	public void setIdTags(HashMap<Integer, String> idTags) {
		this.idTags = idTags;
	}

	public ArrayList<SampleSeries> getSeriesList() {
		return seriesList;
	}

	public SampleSeries getDefaultSeries() {
		return defaultSeries;
	}

	public void setDefaultSeries(SampleSeries defaultSeries) {
		this.defaultSeries = defaultSeries;
	}

	public SampleSeries getPendingSeries() {
		return pendingSeries;
	}

	public void setPendingSeries(SampleSeries pendingSeries) {
		this.pendingSeries = pendingSeries;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public long getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(long receiveTime) {
		this.receiveTime = receiveTime;
	}

	public long getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(long totalTime) {
		this.totalTime = totalTime;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public ArrayList<TransferProgress> getRules() {
		return rules;
	}

	public void setRules(
			ArrayList<TransferProgress> rules) {
		this.rules = rules;
	}

	public ArrayList<String> getNames() {
		return names;
	}

	public void setNames(ArrayList<String> names) {
		this.names = names;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}

	public HashMap<String, Binding> getBindings() {
		return bindings;
	}

	public void setBindings(
			HashMap<String, Binding> bindings) {
		this.bindings = bindings;
	}

	/**
	 * Returns replyBuffer, not pingReplies.
	 */
	public ArrayList<d_2> getRecentReplies() {
		return replyBuffer;
	}

	public void setRecentReplies(
			ArrayList<d_2> replyBuffer) {
		this.replyBuffer = replyBuffer;
	}

	public int getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public List<TreeItem> getFilters() {
		return filters;
	}

	public void setFilters(List<TreeItem> filters) {
		this.filters = filters;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public TabObject getTarget() {
		return target;
	}

	public void setTarget(TabObject target) {
		this.target = target;
	}

	public MainWindow getConnection() {
		return connection;
	}

	public void setConnection(MainWindow connection) {
		this.connection = connection;
	}

	public ArrayList<Message2> getResults() {
		return results;
	}

	public void setResults(
			ArrayList<Message2> results) {
		this.results = results;
	}

	public String getLastLabel() {
		return lastLabel;
	}

	public void setLastLabel(String lastLabel) {
		this.lastLabel = lastLabel;
	}

	public static void setSharedState(ChainedCheckedException[] sharedState) {
		PingStats.sharedState = sharedState;
	}

	public static ChainedCheckedException[] getSharedState() {
		return sharedState;
	}

	/**
	 * Starts as null through the static block below. While it is non-null, the element loops in
	 * findSeries, reset, addRtt, addSecondaryRtt and addReply stop after their first element. The
	 * two prefixed tab listeners also continue past selecting an existing tab.
	 */
	private static ChainedCheckedException[] sharedState;
	
	static {
		setSharedState(null);
	}
}
