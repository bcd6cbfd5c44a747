/*
 * Draws a stack of image layers with OpenGL ES, giving each layer its own camera so that scroll
 * position and device tilt shift the layers by different amounts. The constructor turns the
 * wallpaper's layer names into file paths and sizes every per-layer array by the layer count.
 * onSurfaceCreated builds one shader program into LayerTexture's static handles. onSurfaceChanged
 * sets the projection and flags a reload, and onDrawFrame then loads, fits and uploads each bitmap
 * before drawing the layers in index order. Setters change tuning fields and request redraws,
 * start runs frameTicker every 16 ms, and release frees the textures and shuts down the scheduler.
 */
package app.parallax.render

import utils.AppUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prisanex.paradise.models.Wallpaper
import java.io.File
import java.io.FileInputStream
import java.util.ArrayDeque
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.sin

/**
 * OpenGL ES 渲染器，负责管理多层图片的视差效果。
 *
 * @property context Android 上下文，用于访问应用资源。
 * @param post 包含图层信息的对象。
 * @property host 提供渲染宿主环境的接口。
 */
class ParallaxRenderer(
    val context: Context,
    post: Wallpaper,
    val host: RenderHost,
    usePlaceholder: Boolean
) : GLSurfaceView.Renderer {
    companion object

    /**
     * When true, a reload skips file loading; myBitmap stays null, so the loop breaks at the first
     * layer and the existing textures are kept.
     */
    @JvmField
    var usePlaceholder = usePlaceholder
    /**
     * Set by onSurfaceChanged and setUsePlaceholder, and cleared by onDrawFrame after one pass
     * over the layers, whether or not every layer loaded.
     */
    var needsReload = false
    /**
     * Single thread that runs frameTicker; once release shuts it down, a later start call is
     * rejected by the executor.
     */
    val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    val filePaths: Array<String>
    /**
     * Per-layer scroll position: in onDrawFrame, 0 puts the camera at +extraWidth, 0.5 at the
     * centre and 1 at -extraWidth.
     */
    val scrollOffsetX: FloatArray
    /**
     * onDrawFrame adds these current offsets to the camera position, while applyOrientation writes
     * only the target arrays below.
     */
    val currentOrientationOffsetX: FloatArray
    val currentOrientationOffsetY: FloatArray
    val orientationOffsetX: FloatArray
    val orientationOffsetY: FloatArray
    /**
     * Per-layer divisor applied to tilt offsets: with strength 0.06, sin(pitch) 0.5 and a divisor
     * of 2, the X offset is 0.015.
     */
    val angleSpeedDivision: FloatArray
    /**
     * A value of 0 moves the layer with the tilt; any other value moves it the opposite way.
     */
    val movementTypes: IntArray
    /**
     * One matrix per layer, each the projection times that layer's view.
     */
    val mMVPMatrix: Array<FloatArray>
    val mProjectionMatrix: Array<FloatArray>
    val mViewMatrix: Array<FloatArray>
    var parallaxStrength = 0f
    val layerCount: Int
    val layers: Array<LayerTexture?>
    val minScale = 1.0f
    /**
     * updateCameraBounds caps zoom-out at 1 + 1/(3 × zoomFactor), so a factor of 1 allows an image
     * 1.333 times the viewport width.
     */
    var zoomFactor = minScale
    var extraWidth = 0f
    var cameraZ = 0f
    var aspectRatio = 0f
    var surfaceHeight = 0
    /**
     * Starts as 0 because aspectRatio is still 0 here; fitBitmap overwrites it, so the last layer
     * fitted decides the camera bounds.
     */
    var imageAspect = aspectRatio
    /**
     * setAutoScroll adds restOffset when auto-scroll is turned on, and resets the queue to a
     * single centred 0.5 when it is turned off.
     */
    val offsetQueue = ArrayDeque<Float>(10)
    var restOffset = 0.5f
    @JvmField
    var autoScroll = true
    @JvmField
    var jitterLimit = 3
    val frameTicker = FrameTicker(this, 0)

    init {
        // post.layers is changed in place, so the wallpaper object also ends up holding full
        // paths; names that already carry the prefix are left unchanged.
        val pathPrefix = AppUtils.getWallpaperDir(post.img_id) + "/"
        val layers = post.layers
        for (i in layers.indices) {
            if (!layers[i].startsWith(pathPrefix)) {
                layers[i] = pathPrefix + layers[i]
            }
        }
        filePaths = layers
        this.layerCount = filePaths.size
        scrollOffsetX = FloatArray(layerCount)
        currentOrientationOffsetX = FloatArray(layerCount)
        currentOrientationOffsetY = FloatArray(layerCount)
        orientationOffsetX = FloatArray(layerCount)
        orientationOffsetY = FloatArray(layerCount)
        mMVPMatrix = Array(layerCount) { FloatArray(16) }
        mProjectionMatrix = Array(layerCount) { FloatArray(16) }
        mViewMatrix = Array(layerCount) { FloatArray(16) }
        this.layers = arrayOfNulls(layerCount)
        // These lists are not checked against layerCount; if one is shorter, applyOrientation hits
        // an index error at that layer and stops.
        this.movementTypes = post.movements.map { it.toInt() }.toIntArray()
        this.angleSpeedDivision = post.speed_division.map { it.toFloat() }.toFloatArray()
    }

    /**
     * start cancels the previous task before it schedules a new one, so only one ticker runs.
     */
    var frameFuture: ScheduledFuture<*>? = null

    /**
     * 处理并适配单个图层的Bitmap以展示。
     * 若图片比容器（aspectRatio）窄，则按容器宽高比居中裁剪上下部分；
     * 若图片高度超过表面高度的 1.1 倍，则按原宽高比缩放到该高度。
     * 此方法在图片交给OpenGL纹理前调用。
     *
     * @param image 待处理的Bitmap对象。
     * @return 根据策略修改后的Bitmap对象。如果不需要修改，则返回原Bitmap。
     */
    fun fitBitmap(image: Bitmap): Bitmap {
        val newImage: Bitmap
        val imageWidth = image.width
        val imageHeight = image.height
        // Stored on the renderer and later read by updateCameraBounds.
        imageAspect = imageWidth.toFloat() / imageHeight.toFloat()
        // Example: a 1080x2400 surface gives aspectRatio 0.45. An 800x2000 image (0.4) is cropped
        // to 800 wide and 800/0.45 ≈ 1777 tall, starting at offsetY (2000-1777.8).toInt()/2 = 111.
        if (imageAspect < aspectRatio) {
            val cropWidth = imageWidth.toFloat()
            val cropHeight = cropWidth / aspectRatio
            val offsetY = (imageHeight.toFloat() - cropHeight).toInt() / 2
            newImage = Bitmap.createBitmap(image, 0, offsetY, cropWidth.toInt(), cropHeight.toInt())
            // The source is recycled, so callers must use only the returned bitmap.
            image.recycle()
            // The cap is 1.1 times the surface height, scaled at the container aspect; for a
            // 2400-pixel surface that is 2640 tall and 1188 wide.
            if (newImage.height > surfaceHeight * 1.1) {
                return Bitmap.createScaledBitmap(
                    newImage,
                    (surfaceHeight * 1.1 * aspectRatio).toInt(),
                    (surfaceHeight * 1.1).toInt(),
                    true
                ).also {
                    newImage.recycle()
                }
            }
            return newImage
        } else if (image.height > surfaceHeight * 1.1) {
            val cropHeight = surfaceHeight * 1.1
            val cropWidth = cropHeight * imageAspect
            return Bitmap.createScaledBitmap(
                image,
                cropWidth.toInt(),
                cropHeight.toInt(),
                true
            ).also {
                image.recycle()
            }
        }
        return image
    }

    fun updateCameraBounds() {
        // Example with aspectRatio 0.45 and zoomFactor 1: an image of aspect 0.9 exceeds 0.6 and
        // takes scale 1.333, giving extraWidth 0.15; aspect 0.5 takes 1.111, giving 0.05.
        val currentScale = if (zoomFactor > 0) {
            val zoomOutMax = 1f + (1f / (3 * zoomFactor))
            when {
                imageAspect > zoomOutMax * aspectRatio -> zoomOutMax
                imageAspect >= aspectRatio -> imageAspect / aspectRatio
                else -> minScale
            }
        } else minScale
        extraWidth = (currentScale - 1) * aspectRatio  // 图片超出视口的额外宽度
        // Portrait surfaces divide the strength by the aspect: strength 0.06 at aspect 0.45 puts
        // the camera at -1 + 0.133 = -0.867.
        cameraZ = -1.0f + if (aspectRatio < 1.0f) parallaxStrength / aspectRatio else parallaxStrength * aspectRatio
    }

    fun release() {
        try {
            for (layer in layers) {
                layer?.textureIds?.also {
                    // GLES20 acts on the context current on the calling thread.
                    GLES20.glDeleteTextures(it.size, it, 0)
                    GlLog.checkGlError("Destroy picture")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        stopFrameTask()
        scheduler.shutdown()
    }

    fun setParallaxStrength(value: Int) {
        // Maps the setting linearly: 0 gives 0.03 and 10 gives 0.06.
        this.parallaxStrength = 0.03f + value * 0.003f
        // 重新计算相机需要移动的最远位置
        updateCameraBounds()
        host.requestRedraw()
    }

    fun setUsePlaceholder(value: Boolean) {
        usePlaceholder = value
        // The next frame reloads every layer under the new setting.
        needsReload = true
        host.requestRedraw()
    }

    fun applyOrientation(sensorPitch: Float, sensorRoll: Float) {
        for (i in 0 until layerCount) {
            try {
                when (movementTypes[i]) {
                    0 -> {
                        // The sensor angles are taken in radians by sin.
                        orientationOffsetX[i] = (parallaxStrength * sin(sensorPitch.toDouble())).toFloat()
                        orientationOffsetY[i] = (parallaxStrength * sin(sensorRoll.toDouble())).toFloat()
                    }

                    else -> {
                        orientationOffsetX[i] = -(parallaxStrength * sin(sensorPitch.toDouble())).toFloat()
                        orientationOffsetY[i] = -(parallaxStrength * sin(sensorRoll.toDouble())).toFloat()
                    }
                }
                orientationOffsetX[i] /= angleSpeedDivision[i]
                orientationOffsetY[i] /= angleSpeedDivision[i]
            } catch (e: Exception) {
                e.printStackTrace()
                // An error ends the loop, so later layers keep their previous offsets.
                break
            }
        }
    }

    fun setAutoScroll(value: Boolean) {
        this.autoScroll = value
        if (value) {
            offsetQueue.offer(restOffset)
        } else {
            offsetQueue.clear()
            offsetQueue.offer(0.5f)
        }
    }

    fun start() {
        stopFrameTask()
        // Fixed rate, with no initial delay and a 16 ms period, which is about 60 ticks a second.
        frameFuture = scheduler.scheduleAtFixedRate(frameTicker, 0, 16, TimeUnit.MILLISECONDS)
    }

    fun stopFrameTask() {
        // cancel(true) also interrupts a tick that is already running.
        frameFuture?.cancel(true)
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {

        // Guards the aspect division against a zero height.
        val fixedHeight = if (height == 0) 1 else height
        this.aspectRatio = width.toFloat() / fixedHeight
        surfaceHeight = fixedHeight
        GLES20.glViewport(0, 0, width, fixedHeight)
        for (i in 0 until layerCount) {
            // All layers get the same frustum, with near 0.1, far 2.0 and width ±0.1 × aspect at
            // the near plane.
            Matrix.frustumM(
                mProjectionMatrix[i], 0,
                aspectRatio * -0.1f, aspectRatio * 0.1f,
                -0.1f, 0.1f,
                0.1f, 2.0f
            )
        }
        // Bitmaps are fitted against aspectRatio and surfaceHeight, so they must be reloaded after
        // these change.
        needsReload = true
        host.requestRedraw()
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        //启用混合
        GLES20.glEnable(GLES20.GL_BLEND)
        // Colour blends by source alpha, while destination alpha is summed.
        GLES20.glBlendFuncSeparate(
            GLES20.GL_SRC_ALPHA,
            GLES20.GL_ONE_MINUS_SRC_ALPHA,
            GLES20.GL_ONE,
            GLES20.GL_ONE
        )
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        val gVertexShaderHandle = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
        GLES20.glShaderSource(
            gVertexShaderHandle,
            "uniform mat4 uMVPMatrix;attribute vec4 aPosition;attribute vec2 aTexCoords;varying vec2 vTexCoords;void main(){  vTexCoords = aTexCoords;  gl_Position = uMVPMatrix * aPosition;}"
        )
        GLES20.glCompileShader(gVertexShaderHandle)
        GlLog.checkGlError("glCompileShader")
        val gFragmentShaderHandle = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
        GLES20.glShaderSource(
            gFragmentShaderHandle,
            "precision mediump float;uniform sampler2D uTexture;varying vec2 vTexCoords;void main(){  gl_FragColor = texture2D(uTexture, vTexCoords);}"
        )
        GLES20.glCompileShader(gFragmentShaderHandle)
        GlLog.checkGlError("glCompileShader")

        val gProgram = GLES20.glCreateProgram()
        GlLog.checkGlError("glCreateProgram")
        GLES20.glAttachShader(gProgram, gVertexShaderHandle)
        GLES20.glAttachShader(gProgram, gFragmentShaderHandle)
        GLES20.glLinkProgram(gProgram)
        GlLog.checkGlError("glLinkProgram")
        // Shaders that are already linked can be flagged for deletion; they are freed with the
        // program.
        GLES20.glDeleteShader(gVertexShaderHandle)
        GLES20.glDeleteShader(gFragmentShaderHandle)
        // Static handles shared by every LayerTexture, so this must run before any layer is built
        // or drawn.
        LayerTexture.program = gProgram
        LayerTexture.positionHandle = GLES20.glGetAttribLocation(gProgram, "aPosition")
        LayerTexture.texCoordHandle = GLES20.glGetAttribLocation(LayerTexture.program, "aTexCoords")
        LayerTexture.mvpMatrixHandle = GLES20.glGetUniformLocation(LayerTexture.program, "uMVPMatrix")
        LayerTexture.textureHandle = GLES20.glGetUniformLocation(LayerTexture.program, "uTexture")
        val maxTextureSize = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0)
        LayerTexture.maxTextureSize = maxTextureSize[0]
    }

    override fun onDrawFrame(gl: GL10) {
        // Loading runs on the GL thread and blocks it, because submit().get() waits for Glide to
        // finish.
        if (needsReload) {
            for (i in 0 until layerCount) {
                val path = filePaths[i]
                var myBitmap: Bitmap? = null
                if (!usePlaceholder) {
                    val url = if (path.startsWith("file://")) path else ("file://$path")
                    myBitmap = try {
                        // No disk cache, and no hardware bitmaps, whose pixels live only in GPU
                        // memory.
                        Glide.with(context).asBitmap().apply(
                            RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).disallowHardwareConfig()
                        ).load(url).submit().get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } catch (e: Error) {
                        e.printStackTrace()
                        null
                    }
                    // 加载失败时直接从文件解码
                    if (myBitmap == null) {
                        try {
                            val stream = try {
                                // Strips the URI scheme back to a plain file path.
                                val file = File(url.replace("file://", ""))
                                file.absolutePath
                                FileInputStream(file)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            // If the file could not be opened, no bitmap is decoded and the
                            // placeholder step below runs.
                            myBitmap = BitmapFactory.decodeStream(stream)
                            try {
                                stream!!.close()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // 仍然失败则使用占位图
                    if (myBitmap == null) {
                        // Setting this makes later reloads skip file loading until
                        // setUsePlaceholder(false) is called.
                        usePlaceholder = true
                        val stream = try {
                            context.assets.open("ic_loading_.webp")
                        } catch (e: Exception) {
                            null
                        }
                        myBitmap = try {
                            BitmapFactory.decodeStream(stream).also {
                                try {
                                    stream!!.close()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }

                if (myBitmap != null) {
                    layers[i]?.also {
                        it.textureIds?.also {
                            GLES20.glDeleteTextures(it.size, it, 0)
                            GlLog.checkGlError("Destroy picture")
                        }
                    }
                    // A failed replacement below leaves no layer rather than one over freed textures.
                    layers[i] = null
                    try {
                        // fitBitmap depends on the surface size, which onSurfaceChanged sets
                        // before it raises needsReload.
                        layers[i] = LayerTexture(fitBitmap(myBitmap))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } catch (e: Error) {
                        e.printStackTrace()
                    }
                    // 计算初始状态下相机需要移动的最远位置
                    updateCameraBounds()
                } else {
                    // 没有原图，还没加载出来
                    break
                }
                // Asks for a collection after each layer, so recycled bitmaps can be reclaimed
                // before the next decode.
                System.gc()
            }
            // Cleared even after a break, so there is no retry until the flag is set again.
            needsReload = false
        }

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        for (i in 0 until layerCount) {
            // 计算相机在 x 轴上的位置
            val globalOffsetX =
                (-2 * scrollOffsetX[i] + 1) * extraWidth + currentOrientationOffsetX[i]
            val cameraOffsetY = currentOrientationOffsetY[i]
            // Eye and target share x and y, so the camera only translates and always looks along
            // the z axis toward the plane at z = 0.
            Matrix.setLookAtM(
                mViewMatrix[i], 0,
                globalOffsetX, cameraOffsetY, cameraZ,
                globalOffsetX, cameraOffsetY, 0f,
                0f, 1.0f, 0.0f
            )
            // Projection × view, applied in that order to each vertex.
            Matrix.multiplyMM(mMVPMatrix[i], 0, mProjectionMatrix[i], 0, mViewMatrix[i], 0)
            try {
                // Layers are drawn in index order, so later layers blend over earlier ones, and
                // empty slots are skipped.
                layers[i]?.draw(mMVPMatrix[i])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
