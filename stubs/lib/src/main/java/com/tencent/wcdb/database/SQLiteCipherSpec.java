// Stand-in for WCDB's cipher settings (com.tencent.wcdb.database.SQLiteCipherSpec), written from the app's callers.
// The settings are kept; the framework SQLite the stand-in factory hands on to does not encrypt.
package com.tencent.wcdb.database;

public class SQLiteCipherSpec {
    public int pageSize = 4096;
    public int kdfIteration;

    public SQLiteCipherSpec setPageSize(int size) {
        pageSize = size;
        return this;
    }

    public SQLiteCipherSpec setKDFIteration(int iter) {
        kdfIteration = iter;
        return this;
    }
}
