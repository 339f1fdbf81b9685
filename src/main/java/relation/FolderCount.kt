package relation

import java.util.UUID

/**
 * One row of RecorderDao.countFolders: a folder id and how many visible recordings it holds.
 */
data class FolderCount(
    val folderId: UUID?,
    val count: Int
)
