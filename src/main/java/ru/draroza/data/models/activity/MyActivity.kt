/*
 * Groups per-day activity entries under "circles" with an overall summary, and offers an empty
 * instance with one zeroed day per given date.
 */
package ru.draroza.data.models.activity

import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.draroza.data.models.errors.ApiError

data class MyActivity(

    @SerializedName("circles")
    val circles: List<DailyActivity>,

    @SerializedName("overall")
    val overall: UserActivity

) : ApiError() {

    companion object {
        /**
         * The number of circles always equals dateList.size.
         */
        fun empty(dateList: List<Date>): MyActivity {
            return MyActivity(
                circles = DailyActivity.emptyList(dateList.size, dateList),
                overall = UserActivity.empty()
            )
        }
    }

}
