package app.intervals;

import java.util.Comparator;

public class IntervalLengthComparator implements Comparator<int[]> {
    //Sort Descending on the basis of intervals length
    @Override
    public int compare(int[] o1, int[] o2) {
        int[] int1 = o1;
        int[] int2 = o2; 
        int total1 = int1[1] - int1[0];       
        int total2 = int2[1] - int2[0]; 
        return total2 - total1;
    }

    public IntervalLengthComparator(IntervalProcessor owner) {}
}
