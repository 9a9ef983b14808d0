/*
 * Presenter for a directory-detail screen that loads lists of metadata items from the app kernel
 * and runs batch tasks on user-selected items, reporting each outcome to the attached view. The
 * three load methods share one RxJava shape: an io-thread step makes sure the kernel has an owner,
 * then the result reaches view.onDirectoryLoaded on the main thread, and errors are only printed.
 * Restore/export, move and delete build a kernel task, attach a listener and call process; on
 * completion the listener tells the view and writes a FileOperation record through
 * UserActionWriter. Share instead hands the exported files to ShareHelper. currentDirectory is the
 * one piece of shared state: loadDirectory writes it, and insertItem and setCover read it.
 */
package com.torlevo.ui.directorydetail;

import android.app.Activity;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.TorleVoApp;
import com.torlevo.base.MvpBase;
import com.torlevo.model2.FileOperation;
import com.torlevo.util.UserActionWriter;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.MultiExportTask;
import com.evnemex.kernel.task.MultiMoveTask;
import com.evnemex.kernel.task.MultiRecycleTask;
import com.evnemex.kernel.task.MultiRestoreTask;
import com.evnemex.kernel.media.ShareHelper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DirectoryDetailContract {


    /**
     * Callbacks the presenter invokes on the main thread or, for task results, from the task
     * listener; every call shown here passes true for the boolean.
     */
    public interface DirectoryDetailView extends MvpBase.BaseView{

        /**
         * parent is null for the recent and pinned lists, which do not belong to one directory.
         */
        void onDirectoryLoaded(DirectoryMetaDataItem parent,List<MetaDataItem> data,boolean clearExisting);

        void onRestoreDone(boolean done);

        void onMoveDone(boolean done);
        void onDeleteDone(boolean done);
        void onItemAdded(boolean done);

        void onItemRenamed(boolean done);

    }

    /**
     * currentDirectory is set only by loadDirectory. insertItem acts on whatever it holds at call
     * time.
     */
    public static class DirectoryDetailPresenterImpl extends MvpBase.BasePresenter<DirectoryDetailView> {

        /**
         * Null until the subscriber in loadDirectory has run, and written there on the main
         * thread.
         */
        private DirectoryMetaDataItem currentDirectory;

        private static final Logger logger= LoggerFactory.getLogger("DirectoryDetailPresenterImpl");

        /**
         * Loads the files the storage config returns from listFilesSortedByViewCount(20) and shows
         * them without a parent directory.
         */
        public void loadRecentItems(boolean showProgress){

            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Integer,Integer>(){
                        @Override
                        public Integer apply(Integer apply){

                            // a user has to be set before the repository is queried
                            if(!TorleVoApp.getKernel().isReady()){
                                TorleVoApp.getKernel().setOwner( MetaDataItem.UserType.USER_DEFAULT);
                            }
                            return Integer.MAX_VALUE;
                        }
                    })
                     .map(new Function<Integer,List<MetaDataItem>>(){
                                @Override
                                public List<MetaDataItem> apply(Integer apply){

                                    // A null result is treated as no files, so the view always
                                    // receives a list, possibly empty.
                                    List<FileMetaDataItem> files=TorleVoApp.getKernel().getStorageConfig().listFilesSortedByViewCount(20);

                                    // Copied item by item because a List<FileMetaDataItem> cannot
                                    // be passed where a List<MetaDataItem> is expected under
                                    // Java's invariant generics.
                                    List<MetaDataItem> ret=new ArrayList<MetaDataItem>();
                                    if(files!=null){
                                        for(FileMetaDataItem item:files){
                                            ret.add(item);

                                        }
                                    }

                                    return ret;
                                }
                            })
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe((new Consumer<List<MetaDataItem>>(){
                                @Override
                                public void accept(List<MetaDataItem> data)throws Exception{

                                    // The view can be detached before the background work
                                    // finishes; the result is then dropped.
                                    if(view!=null){
                                        // showProgress is passed through as the view's
                                        // clearExisting argument.
                                        view.onDirectoryLoaded(null, data,showProgress);
                                    }


                                }
                            }),(new Consumer<Throwable>(){
                                @Override
                                public void accept(Throwable throwable){
                                    // Errors are only printed; the view gets no callback, so a
                                    // failed load leaves the screen as it was.
                                    if(throwable!=null){
                                        throwable.printStackTrace();
                                    }
                                }

                            }));




        }

        /**
         * Same pipeline and callbacks as loadRecentItems, but the list comes from
         * listNeverViewedFiles.
         */
        public void loadPinnedItems(boolean showProgress){

            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Integer,Integer>(){
                        @Override
                        public Integer apply(Integer apply){

                            // a user has to be set before the repository is queried
                            if(!TorleVoApp.getKernel().isReady()){
                                TorleVoApp.getKernel().setOwner( MetaDataItem.UserType.USER_DEFAULT);
                            }
                            return Integer.MAX_VALUE;
                        }
                    })
                    .map(new Function<Integer,List<MetaDataItem>>(){
                        @Override
                        public List<MetaDataItem> apply(Integer apply){

                            List<FileMetaDataItem> files=TorleVoApp.getKernel().getStorageConfig().listNeverViewedFiles();

                            List<MetaDataItem> ret=new ArrayList<MetaDataItem>();
                            if(files!=null){
                                for(FileMetaDataItem item:files){
                                    ret.add(item);

                                }
                            }

                            return ret;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((new Consumer<List<MetaDataItem>>(){
                                @Override
                                public void accept(List<MetaDataItem> data)throws Exception{

                                    if(view!=null){
                                        view.onDirectoryLoaded(null, data,showProgress);
                                    }


                                }
                            }),(new Consumer<Throwable>(){
                                @Override
                                public void accept(Throwable throwable){
                                    if(throwable!=null){
                                        throwable.printStackTrace();
                                    }
                                }

                            }));




        }

        /**
         * Only the owner check runs on the io thread; both kernel lookups run in the subscriber,
         * so on the main thread, after that check completes.
         */
        public void loadDirectory(final String path,final boolean showProgress){
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Integer, Object>(){
                        @Override
                        public Object apply(Integer apply){

                            // a user has to be set before the repository is queried
                            if(!TorleVoApp.getKernel().isReady()){
                                TorleVoApp.getKernel().setOwner( MetaDataItem.UserType.USER_DEFAULT);
                            }
                            return Integer.MAX_VALUE;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((new Consumer<Object>(){
                                @Override
                                public void accept(Object data)throws Exception{

                                    // A null lookup result passes the cast and leaves
                                    // currentDirectory null, which insertItem and setCover then
                                    // hand to the kernel.
                                    currentDirectory=(DirectoryMetaDataItem) TorleVoApp.getKernel().getAlbumByName(path);

                                    List<MetaDataItem> files= TorleVoApp.getKernel().findAlbumsByName(path);

                                    if(view!=null){

                                            view.onDirectoryLoaded(currentDirectory, files,showProgress);
                                    }


                                }
                            }),(new Consumer<Throwable>(){
                                @Override
                                public void accept(Throwable throwable){
                                    if(throwable!=null){
                                        throwable.printStackTrace();
                                    }
                                }

                            }));


        }

        /**
         * Runs one MultiRestoreTask over items into destination and, once it completes, records a
         * restore or export of items.size() files.
         */
        public void restoreOrExportItems(final List<MetaDataItem> items,final DirectoryMetaDataItem destination, final boolean sourceVisible) {

            // the task works on the given directory; sourceVisible selects restore over export
            final boolean restore=sourceVisible;
            MultiRestoreTask restoreTask= new MultiRestoreTask(items, destination, restore);
            // onItemResult and onProgress do nothing, so the view is told true in onComplete
            // whatever the individual items reported.
            restoreTask.setListener(new BaseTask.TaskListener(){
                @Override
                public void onItemResult(boolean done, Object data){

                }

                @Override
                public void onProgress(int progress){

                }

                @Override
                public void onComplete(){
                    if(view!=null){
                        view.onRestoreDone(true);
                    }
                    FileOperation operation=new FileOperation();
                    if(sourceVisible){
                        operation.action=FileOperation.ActionType.ACTION_RESTORE.getLabel();
                    }else {
                        operation.action=FileOperation.ActionType.ACTION_EXPORT.getLabel();
                    }
                    // The count is read from items when the task completes, not when it starts.
                    operation.actionCount=items.size();
                    operation.target= FileOperation.TargetType.ACTION_TARGET_FILE.getTarget();
                    operation.createAt=System.currentTimeMillis();

                    UserActionWriter.getInstance().writeRecord(operation);
                }
            });
            // The listener is attached before process is called, so no completion callback can be
            // missed.
            restoreTask.process();


        }

        /**
         * Resolves targetPath to a directory through the kernel and moves items into it with a
         * MultiMoveTask.
         */
        public void moveItems(final List<MetaDataItem> items, String targetPath){

            DirectoryMetaDataItem target=(DirectoryMetaDataItem)TorleVoApp.getKernel().getAlbumByName(targetPath);
            // Without a target directory the method returns early: no task runs, the view gets no
            // onMoveDone and no record is written.
            if(target==null){
                logger.warn("start move but directory metadata item is null.");
                return;
            }

            logger.info("start Move,item count:{}",items.size());

            // The record written on completion counts items.size(), e.g. moving 4 items logs
            // ACTION_MOVE with actionCount 4.
            MultiMoveTask moveTask=new MultiMoveTask(items,target );
            moveTask.setListener(new BaseTask.TaskListener(){
                @Override
                public void onItemResult(boolean done,Object data){

                }

                @Override
                public void onProgress(int progress){

                }

                @Override
                public void onComplete(){
                    if(view!=null){
                        view.onMoveDone( true);
                    }

                    FileOperation operation=new FileOperation();
                    operation.action=FileOperation.ActionType.ACTION_MOVE.getLabel();
                    operation.actionCount=items.size();
                    operation.target= FileOperation.TargetType.ACTION_TARGET_FILE.getTarget();
                    operation.createAt=System.currentTimeMillis();

                    UserActionWriter.getInstance().writeRecord(operation);

                }
            });

            moveTask.process();

        }

        /**
         * Every element must be a FileMetaDataItem, or the cast throws ClassCastException before
         * any task is built.
         */
        public void deleteItems(final List<MetaDataItem> items,final boolean recycle){
            List<FileMetaDataItem> fileItems=new ArrayList<>();
            // A null list becomes an empty one; the task still runs and, on completion, a record
            // with actionCount 0 is written.
            if(items!=null){
                for(MetaDataItem item:items){
                    fileItems.add((FileMetaDataItem)item);
                }
            }
            // recycle is handed to the task and also picks the record label: true logs
            // ACTION_DELETE_INTRASH, false logs ACTION_DELETE_FOREVER.
            MultiRecycleTask recycleTask=new MultiRecycleTask(fileItems, recycle);
            recycleTask.setListener(new BaseTask.TaskListener(){
                @Override
                public void onItemResult(boolean done, Object data){

                }

                @Override
                public void onProgress(int progress){

                }

                @Override
                public void onComplete(){
                    if(view!=null){
                        view.onDeleteDone(true);
                    }

                    FileOperation operation=new FileOperation();
                   if(recycle){
                       operation.action=FileOperation.ActionType.ACTION_DELETE_INTRASH.getLabel();
                   }else {
                       operation.action=FileOperation.ActionType.ACTION_DELETE_FOREVER.getLabel();
                   }
                    operation.actionCount=fileItems.size();
                    operation.target= FileOperation.TargetType.ACTION_TARGET_FILE.getTarget();
                    operation.createAt=System.currentTimeMillis();

                    UserActionWriter.getInstance().writeRecord(operation);
                }
            });
            recycleTask.process();
        }

        /**
         * Exports items with a MultiExportTask and shares the resulting files; unlike the other
         * batch methods it writes no record and calls no view method.
         */
        public void shareItems(List<MetaDataItem> items){


            final MultiExportTask task=new MultiExportTask(items);
            task.setListener(new BaseTask.TaskListener(){
                @Override
                public void onItemResult(boolean done, Object data){

                }

                @Override
                public void onProgress(int progress){

                }

                @Override
                public void onComplete(){
                    // context is cast to Activity here; if it is not one, the ClassCastException
                    // is caught below and only printed, so nothing is shared.
                    try {
                        ShareHelper.shareFiles((Activity) context, task.getFiles(), 0);

                    }catch (Throwable throwable){
                        throwable.printStackTrace();
                    }
                }
            });

            task.process();


        }

        /**
         * Runs on the calling thread and adds item to whatever directory loadDirectory last
         * stored; item must be a FileMetaDataItem for the cast.
         */
        public void insertItem(MetaDataItem item){
            TorleVoApp.getKernel().addItem(currentDirectory,(FileMetaDataItem)item);
            if(view!=null){
                view.onItemAdded(true);
            }
        }

        /**
         * Passes path unchanged to the kernel rename on the calling thread, then reports success
         * to the view without checking any result.
         */
        public void renameItem(MetaDataItem item,String path){

            TorleVoApp.getKernel().rename(item,path);

            if(view!=null){
                view.onItemRenamed(true);
            }
        }

        /** Makes item the cover of currentDirectory, on the calling thread. */
        public void setCover(MetaDataItem item){
            TorleVoApp.getKernel().setDirectoryThumbnail(currentDirectory,(FileMetaDataItem)item);
        }

    }
}
