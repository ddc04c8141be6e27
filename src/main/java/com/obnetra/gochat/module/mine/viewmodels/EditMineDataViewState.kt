/*
 * Results of the profile editing screen: loading the profile, uploading a photo, editing a field,
 * changing the avatar and editing the introduction. Most successes have a matching error.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.ProfileReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class EditMineDataViewState : BaseViewState() {

    class QueryProfileSuccess (val profile : ProfileReply):EditMineDataViewState()
    /**
     * Unlike the edit errors, this carries only a message, with no code or edit type.
     */
    class QueryProfileErr (val msg : String):EditMineDataViewState()



    class UploadPhotoSuccess (val url : String):EditMineDataViewState()
    class UploadPhotoErr (val msg : String):EditMineDataViewState()


    /**
     * editType tells the observer which field changed, and value echoes the submitted text.
     */
    class EditProfileSuccess(val userInfo : BeanUserInfo?,val editType : Int,val value : String):EditMineDataViewState()
    class EditProfileErr(val errMsg : String,val code : Int,val editType : Int):EditMineDataViewState()

    /**
     * This has no paired error case.
     */
    class EditAvatarSuccess(val url:String):EditMineDataViewState()

    class EditIntroductionSuccess(val userInfo : BeanUserInfo?,val editType : Int):EditMineDataViewState()
    class EditIntroductionErr(val errMsg : String,val code : Int,val editType : Int):EditMineDataViewState()

}
