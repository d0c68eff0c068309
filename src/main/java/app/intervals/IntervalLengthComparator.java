package app.intervals;

import java.util.Comparator;

public class IntervalLengthComparator implements Comparator<int[]> {
    //Sort Descending on the basis of intervals length
    @Override
    public int compare(int[] o1, int[] o2) {
        int total1 = o1[1] - o1[0];       
        int total2 = o2[1] - o2[0]; 
        // Subtracting first from second sorts longer intervals ahead of shorter ones.
        return total2 - total1;
    }

    public IntervalLengthComparator(IntervalProcessor owner) {}
}
