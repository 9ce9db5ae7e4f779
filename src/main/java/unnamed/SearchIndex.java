/*
 * Indexes the strings of up to five numbered item types for word-prefix search. addType registers
 * each type's item count and string source, and buildIndex must run after all types are added. It
 * splits each string on spaces into lowercase words and maps every word to one BitSet per type
 * holding the item indexes that contain it. search intersects the prefix matches of the query's
 * words per type, adds subsequence matches of the query with spaces removed, and returns one
 * collection of item indexes per type slot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class SearchIndex {
    private ArrayList types = new ArrayList(5);
    /**
     * -1 marks a type slot that has not been registered.
     */
    private int[] counts = new int[5];
    private StringLookup[] sources;
    /**
     * Sorted, so all words sharing a prefix sit in one contiguous run.
     */
    private TreeMap termIndex;

    public SearchIndex() {
        Arrays.fill(this.counts, -1);
        this.sources = new StringLookup[5];
        this.termIndex = new TreeMap();
    }

    /**
     * Each type from 0 to 4 can be added once; its items are indexed 0 to count - 1.
     */
    public final void addType(int type, int count, StringLookup source) {
        ModeNames.checkArgument(type < 5, "Tried to add invalid type to search index");
        ModeNames.checkArgument(type >= 0, "Tried to add invalid type to search index");
        ModeNames.checkArgument(this.counts[type] == -1,
                "Tried to re-add type: " + type + " to search index");
        this.counts[type] = count;
        this.sources[type] = source;
        this.types.add(Integer.valueOf(type));
    }

    public final void buildIndex() {
        Map temp = new HashMap();
        Iterator it = this.types.iterator();
        while (it.hasNext()) {
            int type = ((Integer) it.next()).intValue();
            for (int i = 0; i < this.counts[type]; i++) {
                String[] terms = this.sources[type].getString(i).toLowerCase(Locale.US).split(" ");
                int length = terms.length;
                for (int j = 0; j < length; j++) {
                    String term = terms[j];
                    BitSet[] arr = (BitSet[]) temp.get(term);
                    if (arr == null) {
                        arr = new BitSet[5];
                        temp.put(term, arr);
                    }
                    if (arr[type] == null) {
                        arr[type] = new BitSet(this.counts[type]);
                    }
                    arr[type].set(i);
                }
            }
        }
        this.termIndex.putAll(temp);
    }

    public final Collection[] search(String query) {
        LinkedHashSet[] matches = new LinkedHashSet[5];
        StringBuilder builder = new StringBuilder();
        // The first word's prefix matches seed each type's set, and later words keep only items
        // that also match theirs; the LinkedHashSet keeps the first word's ascending item order.
        for (String term : query.toLowerCase(Locale.US).split("\\s+")) {
            builder.append(term);
            Collection[] next = collectMatches(term, null);
            Iterator it = this.types.iterator();
            while (it.hasNext()) {
                int type = ((Integer) it.next()).intValue();
                if (matches[type] == null) {
                    matches[type] = new LinkedHashSet();
                    matches[type].addAll(next[type]);
                } else {
                    matches[type].retainAll(next[type]);
                }
            }
        }
        // The query with spaces removed is also tried: items with a word starting with its first
        // two characters are candidates, and an item is added only if the whole joined text is a
        // subsequence of its string. E.g. "main st" tries "mainst" on items with a word starting
        // "ma". A two-character joined text takes those candidates without the test.
        if (builder.length() > 1) {
            Collection[] joinedMatches = collectMatches(builder.substring(0, 2), builder.toString());
            Iterator it = this.types.iterator();
            while (it.hasNext()) {
                int type = ((Integer) it.next()).intValue();
                matches[type].addAll(joinedMatches[type]);
            }
        }
        Iterator it = this.types.iterator();
        while (it.hasNext()) {
            int type = ((Integer) it.next()).intValue();
            if (matches[type] == null) {
                matches[type] = new LinkedHashSet();
            }
        }
        return matches;
    }

    /**
     * Returns, per registered type, the ascending indexes of items with a word starting with term.
     * The words with that prefix form one run from tailMap(term), so the loop stops at the first
     * word outside it; with a currentFilter other than term, each candidate must also pass
     * matchesSubsequence.
     */
    private final Collection[] collectMatches(String term, String currentFilter) {
        BitSet[] bits = new BitSet[5];
        for (Map.Entry e : (Set<Map.Entry>) this.termIndex.tailMap(term).entrySet()) {
            if (!((String) e.getKey()).toLowerCase(Locale.US).startsWith(term)) {
                break;
            }
            Iterator it = this.types.iterator();
            while (it.hasNext()) {
                int type = ((Integer) it.next()).intValue();
                if (bits[type] == null) {
                    bits[type] = new BitSet(this.counts[type]);
                }
                if (((BitSet[]) e.getValue())[type] != null) {
                    if (currentFilter == null || currentFilter.equals(term)) {
                        bits[type].or(((BitSet[]) e.getValue())[type]);
                    } else {
                        BitSet source = ((BitSet[]) e.getValue())[type];
                        int i = source.nextSetBit(0);
                        while (i >= 0) {
                            if (matchesSubsequence(currentFilter, this.sources[type].getString(i))) {
                                bits[type].set(i);
                            }
                            i = source.nextSetBit(i + 1);
                        }
                    }
                }
            }
        }
        ArrayList[] matches = new ArrayList[5];
        Iterator it = this.types.iterator();
        while (it.hasNext()) {
            int type = ((Integer) it.next()).intValue();
            matches[type] = bitsToList(bits[type]);
        }
        return matches;
    }

    /**
     * True when pattern's characters occur in text in order, comparing each text character as
     * written or lowercased; e.g. "mnst" matches "Main Street". An empty text gives false.
     */
    private static boolean matchesSubsequence(String pattern, String text) {
        boolean subsequence = false;
        int index = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == pattern.charAt(index)) {
                index++;
            } else if (Character.toLowerCase(text.charAt(i)) == pattern.charAt(index)) {
                index++;
            } else {
                continue;
            }
            if (index == pattern.length()) {
                subsequence = true;
                break;
            }
        }
        return subsequence;
    }

    /**
     * Lists the set bits in ascending order; a null set gives an empty list, which covers types no
     * word matched.
     */
    private static ArrayList bitsToList(BitSet bs) {
        ArrayList result = new ArrayList();
        if (bs != null) {
            int i = bs.nextSetBit(0);
            while (i >= 0) {
                result.add(Integer.valueOf(i));
                i = bs.nextSetBit(i + 1);
            }
        }
        return result;
    }

}
