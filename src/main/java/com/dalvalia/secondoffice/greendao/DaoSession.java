/*
 * Builds one live DAO per table for a single session and hands them out through getters. The
 * constructor copies each DAO's shared config from the master's map and gives the copy an identity
 * scope of the requested type. It builds the DAO from that copy, then registers the DAO under its
 * entity class so that generic base-session calls reach the right DAO. All seven DAOs take this
 * session as their owner, and the scope lives on the copy, never on the master's shared entry.
 */
package com.dalvalia.secondoffice.greendao;

import com.dalvalia.secondoffice.mode.ExamEnd;
import com.dalvalia.secondoffice.mode.LastPostion;
import com.dalvalia.secondoffice.mode.SecondExamType;
import com.dalvalia.secondoffice.mode.StudyDay;
import com.dalvalia.secondoffice.mode.UserInfoMode;
import com.dalvalia.secondoffice.mode.ZhtMode;
import com.dalvalia.secondoffice.model.SecondExam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Set once in the constructor and final, so each getter returns the same DAO instance for the
     * life of the session.
     */
    private final ExamEndDao examEndDao;
    private final LastPostionDao lastPostionDao;
    private final SecondExamDao secondExamDao;
    private final SecondExamTypeDao secondExamTypeDao;
    private final StudyDayDao studyDayDao;
    private final UserInfoModeDao userInfoModeDao;
    private final ZhtModeDao zhtModeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each line needs its DAO class to have been registered in DaoMaster; otherwise the map
        // lookup in config returns null and the clone call throws NullPointerException.
        examEndDao = new ExamEndDao(config(daoConfigMap, ExamEndDao.class, type), this);
        lastPostionDao = new LastPostionDao(config(daoConfigMap, LastPostionDao.class, type), this);
        secondExamDao = new SecondExamDao(config(daoConfigMap, SecondExamDao.class, type), this);
        secondExamTypeDao = new SecondExamTypeDao(config(daoConfigMap, SecondExamTypeDao.class, type), this);
        studyDayDao = new StudyDayDao(config(daoConfigMap, StudyDayDao.class, type), this);
        userInfoModeDao = new UserInfoModeDao(config(daoConfigMap, UserInfoModeDao.class, type), this);
        zhtModeDao = new ZhtModeDao(config(daoConfigMap, ZhtModeDao.class, type), this);

        // Maps each entity class to its DAO so that base-session methods taking an entity or an
        // entity class, such as insert or load, find the matching DAO.
        registerDao(ExamEnd.class, examEndDao);
        registerDao(LastPostion.class, lastPostionDao);
        registerDao(SecondExam.class, secondExamDao);
        registerDao(SecondExamType.class, secondExamTypeDao);
        registerDao(StudyDay.class, studyDayDao);
        registerDao(UserInfoMode.class, userInfoModeDao);
        registerDao(ZhtMode.class, zhtModeDao);
    }

    /** A session's own copy of a DAO's config, with its identity scope. */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning leaves the master's map untouched. Setting the scope on the shared entry instead
        // would change it for every later session built from the same map.
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }

    public ExamEndDao getExamEndDao() {
        return examEndDao;
    }

    public LastPostionDao getLastPostionDao() {
        return lastPostionDao;
    }

    public SecondExamDao getSecondExamDao() {
        return secondExamDao;
    }

    public SecondExamTypeDao getSecondExamTypeDao() {
        return secondExamTypeDao;
    }

    public StudyDayDao getStudyDayDao() {
        return studyDayDao;
    }

    public UserInfoModeDao getUserInfoModeDao() {
        return userInfoModeDao;
    }

    public ZhtModeDao getZhtModeDao() {
        return zhtModeDao;
    }

}
