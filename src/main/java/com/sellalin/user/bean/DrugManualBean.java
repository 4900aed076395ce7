/*
 * Holds one key/value pair with a sort number and orders instances by that number, so a sorted
 * list comes out by ascending numSort.
 */
package com.sellalin.user.bean;

public class DrugManualBean   implements Comparable<DrugManualBean>{


    public  String value;
    public String key;
    public int numSort;
    public DrugManualBean(String value, String key, int numSort) {
        this.value = value;
        this.key = key;
        this.numSort = numSort;
    }

    public String getKey() {
        return key;
    }



    public int getNumSort() {
        return numSort;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DrugManualBean{" +
                "value='" + value + '\'' +
                ", key='" + key + '\'' +
                ", numSort='" + numSort + '\'' +
                '}';
    }

    /**
     * Returns the difference of the two numSort values: 2 against 5 gives -3, so 2 sorts first,
     * and equal numbers compare as 0.
     */
    @Override
    public int compareTo(DrugManualBean o) {
        return getNumSort()-o.getNumSort();
    }
}
