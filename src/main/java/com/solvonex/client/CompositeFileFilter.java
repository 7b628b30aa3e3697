/*
 * Combines several filters with OR logic: a file or a directory-and-name pair passes as soon as
 * any member filter accepts it. A group with no filters rejects everything. The member list is
 * owned privately. Constructors and setFilters copy what they are given. Callers read the list
 * through a read-only view and change it through the add, remove and set methods.
 */
package com.solvonex.client;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CompositeFileFilter extends AbstractFileFilter implements FilterGroup, Serializable {

	 private static final long serialVersionUID = 5767770777065432721L;

	/** The list of file filters. */
    private final List<FileAndNameFilter> filters;

    @Override
    public String toString() {
        // Produces the parent text followed by the member filters in parentheses, comma-separated,
        // with "null" written for null entries, e.g. "X(a,b)".
        final StringBuilder buffer = new StringBuilder();
        buffer.append(super.toString());
        buffer.append("(");
        if (filters != null) {
            for (int i = 0; i < filters.size(); i++) {
                if (i > 0) {
                    buffer.append(",");
                }
                final Object filter = filters.get(i);
                buffer.append(filter == null ? "null" : filter.toString());
            }
        }
        buffer.append(")");
        return buffer.toString();
    }

	@Override
	public boolean removeFilter(FileAndNameFilter filter) {
		return filters.remove(filter);
	}

	@Override
	public void addFilter(FileAndNameFilter filter) {
		filters.add(filter);
	}

	@Override
	public boolean accept(File dir, String name) {
		// Checks filters in list order and stops at the first acceptance, so order affects only
		// how many filters run.
		for (final Iterator it = filters.iterator(); it.hasNext();) {
            final FileAndNameFilter filter = (FileAndNameFilter) it.next();
            if (filter.accept(dir, name)) {
                return true;
            }
        }
        return false;
	}

	@Override
	public void setFilters(List<FileAndNameFilter> fileFilters) {
		 // The field is final, so the contents are replaced in place; the caller's list is copied
		 // and not kept.
		 filters.clear();
	        filters.addAll(fileFilters);
	}

	@Override
	public boolean accept(File file) {
		for (final Iterator it = filters.iterator(); it.hasNext();) {
            final FileAndNameFilter filter = (FileAndNameFilter) it.next();
            if (filter.accept(file)) {
                return true;
            }
        }
        return false;
	}

	@Override
	public List<FileAndNameFilter> getFilters() {
		// A live read-only view, so later add or remove calls show through it.
		return Collections.unmodifiableList(this.filters);
	}

	public CompositeFileFilter() {
		 this.filters = new ArrayList<FileAndNameFilter>();
	}

	public CompositeFileFilter(List<FileAndNameFilter> fileFilters) {
		 // A null argument gives an empty group, which accepts nothing.
		 if (fileFilters == null) {
	            this.filters = new ArrayList<FileAndNameFilter>();
	        } else {
	            this.filters = new ArrayList<FileAndNameFilter>(fileFilters);
	        }
	}

	public CompositeFileFilter(FileAndNameFilter filter1, FileAndNameFilter filter2) {
		 // Both filters are required here, unlike addFilter, which does not check for null.
		 if (filter1 == null || filter2 == null) {
	            throw new IllegalArgumentException("The filters must not be null");
	        }
	        this.filters = new ArrayList<FileAndNameFilter>(2);
	        addFilter(filter1);
	        addFilter(filter2);
	}

}
