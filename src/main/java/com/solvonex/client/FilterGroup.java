package com.solvonex.client;

import java.util.List;

/**
 * Per-item calls on FileAndNameFilter, plus a getter and a setter for the whole list.
 */
public interface FilterGroup {

    public boolean removeFilter(FileAndNameFilter filter);

    public void setFilters(List<FileAndNameFilter> filters);

    public void addFilter(FileAndNameFilter filter);

    public List<FileAndNameFilter> getFilters();
}
