package app.lockservice

/** The recent-lock banner service (lockservice.RecentLockService). */
typealias JalriVioService = lockservice.RecentLockService
