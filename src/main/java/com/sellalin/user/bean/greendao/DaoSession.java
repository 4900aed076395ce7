/*
 * Builds one DAO per entity for a session. Each registered DaoConfig is cloned, given the
 * requested identity scope, used to construct its DAO and registered under the entity class, so
 * the session's generic methods route an entity to the matching DAO. The three getters return
 * those same DAO instances for the session's lifetime.
 */
package com.sellalin.user.bean.greendao;

import com.sellalin.user.bean.greendaoentity.CityHistory;
import com.sellalin.user.bean.greendaoentity.DrugDoctorHistory;
import com.sellalin.user.bean.greendaoentity.MessageListHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity of the "SYH" database (the greenDAO generator's form, written by hand).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cityHistoryDaoConfig;
    private final DaoConfig drugDoctorHistoryDaoConfig;
    private final DaoConfig messageListHistoryDaoConfig;

    private final CityHistoryDao cityHistoryDao;
    private final DrugDoctorHistoryDao drugDoctorHistoryDao;
    private final MessageListHistoryDao messageListHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The clone gives this session its own identity cache instead of sharing one with other
        // sessions from the same DaoMaster; a DAO absent from the map throws a
        // NullPointerException here.
        cityHistoryDaoConfig = daoConfigMap.get(CityHistoryDao.class).clone();
        cityHistoryDaoConfig.initIdentityScope(type);
        drugDoctorHistoryDaoConfig = daoConfigMap.get(DrugDoctorHistoryDao.class).clone();
        drugDoctorHistoryDaoConfig.initIdentityScope(type);
        messageListHistoryDaoConfig = daoConfigMap.get(MessageListHistoryDao.class).clone();
        messageListHistoryDaoConfig.initIdentityScope(type);

        cityHistoryDao = new CityHistoryDao(cityHistoryDaoConfig, this);
        drugDoctorHistoryDao = new DrugDoctorHistoryDao(drugDoctorHistoryDaoConfig, this);
        messageListHistoryDao = new MessageListHistoryDao(messageListHistoryDaoConfig, this);

        // Keyed by entity class so that calls such as insert(entity) on the session find the right
        // DAO.
        registerDao(CityHistory.class, cityHistoryDao);
        registerDao(DrugDoctorHistory.class, drugDoctorHistoryDao);
        registerDao(MessageListHistory.class, messageListHistoryDao);
    }

    public void clear() {
        // Empties the cached entities of all three DAOs; rows in the database are untouched, and
        // later loads read fresh objects.
        cityHistoryDaoConfig.clearIdentityScope();
        drugDoctorHistoryDaoConfig.clearIdentityScope();
        messageListHistoryDaoConfig.clearIdentityScope();
    }

    public CityHistoryDao getCityHistoryDao() {
        return cityHistoryDao;
    }

    public DrugDoctorHistoryDao getDrugDoctorHistoryDao() {
        return drugDoctorHistoryDao;
    }

    public MessageListHistoryDao getMessageListHistoryDao() {
        return messageListHistoryDao;
    }
}
