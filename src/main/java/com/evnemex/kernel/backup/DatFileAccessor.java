/*
 * Packs the files found in the subfolders of one folder into a single dat file, and unpacks such a
 * file back into a folder, each on its own background thread. collectEntries builds one index
 * entry per file with absolute offsets. writeBackup serializes those entries to JSON with Gson and
 * writes the marker, the length and the padded index, then copies every body to its offset.
 * restoreBackup reads the index back and copies each body out by offset and length. Start,
 * progress, error and completion go to an optional ProgressListener, and two overridable hooks let
 * subclasses filter which files are packed and whether existing files are replaced.
 */
package com.evnemex.kernel.backup;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dat layout: marker, a 4-byte big-endian JSON length, the JSON index padded to whole 160000-byte
 * blocks (one unless the index is longer), the file bodies at absolute offsets, then the footer
 * marker.
 */
public class DatFileAccessor {

    private static Logger logger = LoggerFactory.getLogger("AbstractDatFileAccessor");
    /**
     * Written first, and checked on restore by reading the same number of bytes back and comparing
     * them as a String.
     */
    public static byte[] fileHeader = "secretvault_dat_file_header".getBytes();
    /**
     * Written right after the last body; restore never reads it.
     */
    public static byte[] fileFooter = "secretvault_dat_file_footer".getBytes();

    /**
     * The dat file both directions work on; writeBackup deletes and recreates it.
     */
    private File datFile;
    /**
     * Optional; each notify method checks it for null, and its callbacks run on the worker thread.
     */
    protected ProgressListener listener;
    /**
     * Pads to whole 160000-byte blocks so file data starts at a known offset. Empty input gives
     * 160000 zero bytes; input over 160000 bytes gives as many blocks as it needs.
     */
    private byte[] padToBlockSize(byte[] datas){
		int blockSize = 80 * 2 * 1000;
		// Rounds up to a multiple of the block and keeps at least one block: 170000 bytes give
		// (170000 + 159999) / 160000 = 2 blocks, so 320000 bytes, with the tail left zero.
		ByteBuffer byteBuffer = ByteBuffer.allocate(Math.max(1, (datas.length + blockSize - 1) / blockSize) * blockSize);
		byteBuffer.put(datas);
		return byteBuffer.array();
	}
    public DatFileAccessor(File datFile){
        this.datFile = datFile;
    }

	public void setListener(ProgressListener listener) {
		this.listener = listener;
	}

	/**
	 * Goes exactly two levels deep: each child of dir is listed, and each of that child's entries
	 * becomes a DatModel named after the entry and its parent folder. A child that cannot be
	 * listed, such as a plain file directly in dir, returns null and is skipped. Offsets are
	 * handed out back to back from start in listing order, so with start S and files of 100 and 50
	 * bytes the entries get S and S + 100.
	 */
	private List<DatModel> collectEntries(int start,File dir){
		File[] folders = dir.listFiles();
		List<DatModel> models = new ArrayList<DatFileAccessor.DatModel>();
		long startPos = start;
		if (folders != null) {
			for (int i = 0; i < folders.length; i++) {
				File folder = folders[i];
				File[] files = folder.listFiles();
				if (files != null) {
					for (int j = 0; j < files.length; j++) {
							File file = files[j];
							if (!shouldInclude(file)) {
								continue;
							}
							long fileLegnth = file.length();
							DatModel model = new DatModel();
							model.fileName = file.getName();
							model.parentName = file.getParentFile().getName();
							model.length = fileLegnth;
							model.start = startPos;
							model.file = file;
							startPos = startPos + fileLegnth;
							models.add(model);
					}
				}
			}
		}
		return models ;
	}


    /**
     * Hook for subclasses; returning false leaves the file out before its length is added, so the
     * remaining offsets stay contiguous.
     */
    public boolean shouldInclude(File file){
        return true;
    }

    /**
     * Hook consulted by restoreBackup only when the target file already exists; returning false
     * keeps the existing file.
     */
    public boolean shouldOverwrite(File file){
        return true;
    }

	/**
	 * Compares canonical paths, so .. segments and symbolic links are resolved first; the
	 * separator appended to the prefix stops a sibling such as /a/bc from counting as inside /a/b.
	 */
	private static boolean isWithin(File base, File candidate) throws IOException {
		String basePath = base.getCanonicalPath();
		String path = candidate.getCanonicalPath();
		if (path.equals(basePath)) {
			return true;
		}
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return path.startsWith(prefix);
	}

	protected void notifyError(int errorCode) {
		if (listener != null) {
			listener.onError(errorCode);
		}
	}

	protected void notifyStart() {
		if (listener != null) {
			listener.onStart();
		}
	}

	protected void notifyComplete() {
		if (listener != null) {
			listener.onComplete();
		}
	}

	protected void notifyProgress(long count,long max) {
		if (listener != null) {
			listener.onProgress(count, max);
		}
	}


	/**
	 * Returns at once and does the work on a new thread. If the dat file cannot be created,
	 * onError(-1) is sent and neither onStart nor onComplete follows; otherwise onComplete is sent
	 * from the finally block, even after onError.
	 */
	public void writeBackup(final File dir) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				File file = datFile;
				if(file.exists()){
					file.delete();
				}
				try {
					file.createNewFile();
				} catch (IOException e1) {
                    e1.printStackTrace();
                    notifyError(-1);
                    return ;
				}
				notifyStart();
				// First guess at where bodies begin: the marker, the 4-byte length and one empty
				// padded block.
				int beganIndex = DatFileAccessor.fileHeader.length+4+DatFileAccessor.this.padToBlockSize(new byte[]{}).length;

				List<DatModel> models = collectEntries(beganIndex,dir);
				// Sum of the body lengths taken at listing time, used as the progress maximum and
				// to size the file.
				long max = 0L;
				for (int i = 0; i < models.size(); i++) {
					max+=models.get(i).length;
				}
				long progress = 0L;

				String jsonContext = new Gson().toJson(models);
				System.out.println(jsonContext);
				byte[] headerBytes = jsonContext.getBytes();
				// An index longer than one block moves the bodies back by whole blocks, so the
				// offsets are worked out again until the index fits in front of them.
				while (DatFileAccessor.fileHeader.length+4+DatFileAccessor.this.padToBlockSize(headerBytes).length != beganIndex) {
					// The whole listing is redone with the new body start, and the JSON is rebuilt
					// each pass because larger offsets can add digits; the loop ends once the
					// padded index no longer moves the body start.
					beganIndex = DatFileAccessor.fileHeader.length+4+DatFileAccessor.this.padToBlockSize(headerBytes).length;
					models = collectEntries(beganIndex,dir);
					headerBytes = new Gson().toJson(models).getBytes();
				}

				RandomAccessFile accessFile = null;
				try {
					byte[] buff = new byte[32*1024];
					accessFile = new RandomAccessFile(file, "rw");
					long len = beganIndex + max + DatFileAccessor.fileFooter.length;
					// Preallocates the marker, length, padded index, all bodies and the footer, so
					// every entry's start lies inside the file before its body is written.
					accessFile.setLength(len);
					accessFile.seek(0);
					accessFile.write(DatFileAccessor.fileHeader);
					// Stores the unpadded JSON length; restore reads exactly this many bytes and
					// never touches the zero padding.
					accessFile.writeInt(headerBytes.length);
					accessFile.write(DatFileAccessor.this.padToBlockSize(headerBytes));

					int index;
					for(int i = 0;i < models.size();i++){
						DatModel model = models.get(i);
						FileInputStream inputStream = new FileInputStream(model.file);
						try {
						// Seeks to the offset recorded in the index, so each body lands exactly
						// where restore will look for it.
						accessFile.seek(model.start);
						while(true){
							index = inputStream.read(buff);
							if(index <= 0){
								break;
							}
							accessFile.write(buff, 0, index);
							progress = progress +index;

						}
						} finally {
							inputStream.close();
						}
						// Progress is reported once per file, as bytes copied so far against max.
						notifyProgress(progress, max);
					}

					// The footer goes where the last body ended, or right after the index when
					// there were no entries.
					accessFile.write(DatFileAccessor.fileFooter);
				} catch (Exception e) {
					notifyError(-1);
					e.printStackTrace();
				}finally {
					try {
						if(accessFile!=null){
							accessFile.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					notifyComplete();
				}

			}
		}).start();
	}

	/**
	 * Returns at once and works on a new thread, creating targetDir first if it is missing. A
	 * marker mismatch sends onError(-1); onComplete is always sent from the finally block.
	 */
	public void restoreBackup(final File targetDir) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (!targetDir.exists()) {
					targetDir.mkdirs();
				}

				RandomAccessFile restoreFile = null;
				File file = datFile;
				notifyStart();
				try {
					RandomAccessFile accessFile = new RandomAccessFile(file, "rw");
					restoreFile = accessFile;
					byte[] bytes = new byte[DatFileAccessor.fileHeader.length];
					accessFile.read(bytes);
					if (new String(bytes).equals(new String(DatFileAccessor.fileHeader))) {
						int len = accessFile.readInt();
						bytes = new byte[len];
						// Reads the JSON index right after the length; bodies are then reached by
						// absolute seeks, so the padding is skipped.
						accessFile.read(bytes);
						String headerJson = new String(bytes);
						System.out.println(headerJson);
						Gson gson = new Gson();
						List<DatModel> models = gson.fromJson(headerJson, new TypeToken<List<DatModel>>(){}.getType());
						for (int i = 0; i < models.size(); i++) {
							DatModel model = models.get(i);
							File fileDir = new File(targetDir, model.parentName);
							File targetFile = new File(fileDir,model.fileName);
							// Entries whose parent or file name would resolve outside targetDir,
							// or onto targetDir itself, are logged and skipped before any folder
							// is created.
							if (!isWithin(targetDir, fileDir) || !isWithin(targetDir, targetFile) || targetFile.getCanonicalPath().equals(targetDir.getCanonicalPath())) {
								logger.info("restore skipped entry outside target directory,{}/{}",model.parentName,model.fileName);
								continue;
							}
							if(!fileDir.exists()){
								fileDir.mkdirs();
							}
							// With the default shouldOverwrite an existing file is replaced; a
							// subclass that returns false keeps it and the loop moves on.
							if(targetFile.exists()&&!DatFileAccessor.this.shouldOverwrite(targetFile)){
								logger.info("restore .but file is exist!");
								continue;
							}
							logger.info("start restore file,{}/{}",model.parentName,model.fileName);
							try {
								targetFile.createNewFile();
								FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
								try {
								accessFile.seek(model.start);
								byte[] buffer = new byte[32*1024];
								long fileMax = 0L;
								while(true){
									int n = accessFile.read(buffer);
									// A read of -1 means the dat ended before length bytes were
									// copied, and the file keeps whatever was written.
									if(n==-1){
										break;
									}
									fileMax = fileMax+n;
									// Copying stops at model.length because the next body follows
									// directly. With length 40000 and 32768-byte reads, the second
									// read brings fileMax to 65536, so tailLength = 32768 - 25536 = 7232
									// bytes are written.
									if(fileMax>model.length){
										// For a zero-length entry the first read already passes
										// the length, so tailLength is n - n = 0 and an empty file
										// is left.
										int tailLength = (int) (n-(fileMax - model.length));
										if(tailLength>0){
											fileOutputStream.write(buffer, 0, tailLength);
										}
										fileOutputStream.close();
										break;
									}
									fileOutputStream.write(buffer, 0, n);
								}
								} finally {
									fileOutputStream.close();
								}
							} catch (Exception e) {
								// A failed entry's file is deleted and reported with onError(-1),
								// and the loop goes on to the next entry.
								e.printStackTrace();
								targetFile.delete();
								notifyError(-1);
							}
						}
					}else {
						notifyError(-1);
					}
				} catch (Exception e) {
					e.printStackTrace();
					notifyError(-1);
				}finally{
					if (restoreFile != null) {
						try {
							restoreFile.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
						notifyComplete();
				}

			}
		}).start();
	}

		/**
		 * Callbacks arrive on the worker thread, and every error this class sends uses code -1.
		 */
		public interface ProgressListener {
			void onProgress(long progress, long max);
			void onComplete();
			void onError(int code);
			void onStart();
		}

		/**
		 * One index entry. Gson writes the four named fields, while file is transient, so it is
		 * set only during packing and is null after the index is parsed on restore.
		 */
		public class DatModel {
			@SerializedName("fileName")
			public String fileName;
			@SerializedName("parentName")
			public String parentName;
			@SerializedName("start")
			public long start;
			@SerializedName("length")
			public long length;
			public transient File file;

			@Override
			public String toString() {
				return "DatModel{" +
						"fileName='" + fileName + '\'' +
						", parentFileName='" + parentName + '\'' +
						", start=" + start +
						", length=" + length +
						", file=" + file +
						'}';
			}
		}
	}
