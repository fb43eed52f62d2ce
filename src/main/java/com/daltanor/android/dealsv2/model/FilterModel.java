package com.daltanor.android.dealsv2.model;

import java.util.HashSet;
import java.util.Objects;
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
        // Each set starts as {0}, the default. Clearing a set to empty therefore counts as a change.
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

    // True when the given filter holds the same values as this one
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof FilterModel)) {
            return false;
        }
        FilterModel newModel = (FilterModel) object;
        return Objects.equals(searchKey, newModel.getSearchKey()) && sort == newModel.getSort() && expires == newModel.expires
                && Objects.equals(setGenre, newModel.getSetGenre()) && Objects.equals(setDis, newModel.getSetDis())
                && Objects.equals(setType, newModel.getSetType());
    }

    @Override
    public int hashCode() {
        return Objects.hash(searchKey, sort, expires, setGenre, setDis, setType);
    }

    /**
     * True while this filter still holds all default values.
     */
    public boolean isOriginal() {
        return new FilterModel().equals(this);
    }
}
