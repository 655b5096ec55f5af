/*
 * Collects pairs of Android view-state sets and colors through chained addState calls, then
 * converts both lists to arrays and builds a ColorStateList from them, pairing entries by index.
 */
package app.route.directions;

import android.content.res.ColorStateList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ColorStateListBuilder {
    public List<Integer> colors = new ArrayList<>();
    public List<int[]> stateSets = new ArrayList<>();

    public ColorStateList toColorStateList() {
        return new ColorStateList(toNestedArray(this.stateSets), toIntArray(this.colors));
    }

    /**
     * Order matters: ColorStateList uses the color of the first state set that matches, so add
     * more specific sets first.
     */
    public ColorStateListBuilder addState(int[] stateSet, int color) {
        this.stateSets.add(stateSet);
        this.colors.add(color);
        return this;
    }

    public final int[] toIntArray(List<Integer> list) {
        int[] iArr = new int[list.size()];
        Iterator<Integer> it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            iArr[i] = it.next();
            i++;
        }
        return iArr;
    }

    public final int[][] toNestedArray(List<int[]> list) {
        // The one-element inner arrays are replaced by the stored state-set arrays themselves, so
        // each row keeps its own length.
        int[][] iArr = new int[list.size()][1];
        Iterator<int[]> it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            iArr[i] = it.next();
            i++;
        }
        return iArr;
    }
}
