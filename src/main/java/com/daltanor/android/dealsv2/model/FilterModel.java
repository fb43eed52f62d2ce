package com.daltanor.android.dealsv2.model;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FilterModel {
    private Set<Integer> setGenre;
    private Set<Integer> setType;
    private Set<Integer> setDis;
    private String searchKey;
    private int sort;
    private int expires;

    public FilterModel() {
        setGenre = new HashSet<>();
        setType = new HashSet<>();
        setDis = new HashSet<>();
        searchKey = "";
        sort = 0;
        expires = 0;
        // Each set starts as {0}, and equals treats exactly that single element as the default.
        // Clearing a set to empty therefore also counts as a change.
        setGenre.add(0);
        setType.add(0);
        setDis.add(0);
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public Set<Integer> getSetGenre() {
        return setGenre;
    }

    public void setSetGenre(Set<Integer> setGenre) {
        this.setGenre = setGenre;
    }

    public Set<Integer> getSetType() {
        return setType;
    }

    public void setSetType(Set<Integer> setType) {
        this.setType = setType;
    }

    public Set<Integer> getSetDis() {
        return setDis;
    }

    public void setSetDis(Set<Integer> setDis) {
        this.setDis = setDis;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    // True when the given filter still holds all default values
    @Override
    public boolean equals(Object object) {
        boolean t = false;

        // The argument must be a non-null FilterModel whose search key and sets are non-null.
        // This object's own fields are never read.
        FilterModel newModel = (FilterModel) object;
        if (newModel.getSearchKey().equals("") && newModel.getSort() == 0 && newModel.expires == 0) {
            Set<Integer> set_ = new HashSet<>();
            set_.add(0);
            // The toArray result of a set equals [0] only when the set is exactly {0}. A set such
            // as {0, 3} gives two elements and fails.
            if (Arrays.equals(newModel.getSetGenre().toArray(), set_.toArray()) && Arrays.equals(newModel.getSetDis().toArray(), set_.toArray()) && Arrays.equals(newModel.getSetType().toArray(), set_.toArray())) {
                t = true;
            }
        }
        return t;
    }

    /**
     * True while this filter still holds all default values.
     */
    public boolean isOriginal() {
        return equals(this);
    }
}
