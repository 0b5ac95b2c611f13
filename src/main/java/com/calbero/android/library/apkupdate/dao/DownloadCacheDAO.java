/*
 * Persistence contract for download cache records keyed by task id: insert-or-update, lookup, full
 * listing, and deleting one record or all of them.
 */
package com.calbero.android.library.apkupdate.dao;

import java.util.List;

public interface DownloadCacheDAO {
    // 保存或者更新
    int save(DownloadCache entity);

    // 根据taskId 查询
    DownloadCache findByKey(String taskId);

    // 查找全部
    List<DownloadCache> findAll();

    // 根据taskId删除
    void deleteByKey(String taskId);


    // 删除表中所有数据
    void deleteAll();
}
