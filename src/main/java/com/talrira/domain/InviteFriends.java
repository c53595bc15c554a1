/*
 * Wraps a list of Friends rows, storing and returning the same List reference.
 */
package com.talrira.domain;

import java.util.List;

public class InviteFriends {

    private List<Friends> rows;

    public void setRows(List<Friends> rows) {
        this.rows = rows;
    }

    public List<Friends> getRows() {
        return rows;
    }
}
